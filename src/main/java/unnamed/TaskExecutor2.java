/*
 * Provides one shared executor for the process: the nested holder class creates the instance when
 * first accessed, and execute hands each Runnable to a cached thread pool that reuses idle threads
 * and creates new ones as needed.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {
    private ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor2 getInstance() {
        return  SingletonHolder.getInstance();
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static class SingletonHolder {
        private SingletonHolder() {}

        private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

        public static TaskExecutor2 getInstance() {
            return INSTANCE;
        }
    }
}
