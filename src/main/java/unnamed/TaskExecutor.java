/*
 * Runs tasks on one shared cached thread pool, which the nested holder creates the first time
 * getInstance or executeTimed is called; executeTimed is a static shortcut for
 * getInstance().execute.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private final ExecutorService executor;

    public static TaskExecutor getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor taskExecutor = InstanceHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429304L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskExecutor;
    }

    public static void executeTimed(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        getInstance().execute(runnable);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429304L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns without waiting for the task; an exception thrown by the task stays on the pool
     * thread and never reaches the caller.
     */
    public void execute(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.executor.execute(runnable);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429304L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private TaskExecutor() {
        // A cached pool starts a new thread whenever no idle one is free and has no upper bound,
        // so many long tasks submitted together each get their own thread.
        this.executor = Executors.newCachedThreadPool();
    }

    /**
     * Its class initialization builds the single TaskExecutor exactly once, even under concurrent
     * first calls.
     */
    public static class InstanceHolder {
        private static final TaskExecutor instance;

        static {
            instance = new TaskExecutor();
        }

        private InstanceHolder() {
        }

        public static TaskExecutor getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            TaskExecutor taskExecutor = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429304L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return taskExecutor;
        }
    }
}
