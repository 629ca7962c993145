/*
 * Runs submitted Runnables off the caller's thread on one shared worker. A lazily created
 * singleton owns a single-thread executor, and both getInstance and the static runOnBackground
 * reach it. Tasks from every caller therefore queue up and run one at a time, in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程工具类
 */
public class BackgroundExecutor {

    /**
     * Single-thread pool: while one task runs, later tasks wait in its queue instead of running in
     * parallel.
     */
    private final ExecutorService executor;

    public BackgroundExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Hands the task to the queue and returns at once, without waiting for it to run or reporting
     * its outcome.
     */
    public void execute(Runnable runnable) {
        long lil_old_time = System.currentTimeMillis();
    executor.execute(runnable);
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429305L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void runOnBackground(Runnable runnable) {
        long lil_old_time = System.currentTimeMillis();
    getInstance().execute(runnable);
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429305L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Keeping INSTANCE in a nested class delays its creation until the first getInstance call. JVM
     * class initialisation then creates it once, even when several threads make that first call
     * together.
     */
    public static class Holder {
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        private Holder() {}

        public static BackgroundExecutor getInstance() {
            long lil_old_time = System.currentTimeMillis();
    BackgroundExecutor lil_last_time1 = INSTANCE;
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429304L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return lil_last_time1;
        }
    }

    public static BackgroundExecutor getInstance(){
        long lil_old_time = System.currentTimeMillis();
    BackgroundExecutor lil_last_time1 = Holder.getInstance();
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429305L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return lil_last_time1;
    }

}
