/*
 * Builds and caches Volley RequestQueues that use a HurlStack network and a DiskBasedCache under
 * the app cache directory. getQueue and getSharedQueue each lazily create their own queue under
 * the class lock. getQueue delivers responses through SERIAL_EXECUTOR, which runs them one at a
 * time on a shared ThreadPoolExecutor, while getSharedQueue uses Volley's default delivery. Pool
 * sizes derive from the processor count, and the pool is created when the class initialises.
 */
package unnamed;






import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class VolleyManager {
    private static RequestQueue sharedQueue;
    private static RequestQueue defaultQueue;
    private static final int MIN_POOL_SIZE = 1;
    /**
     * With 4 processors the core size is 5 and the maximum is 9. Threads above the core size start
     * only once the 128-slot work queue is full; past that point, the default policy rejects tasks
     * with RejectedExecutionException.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + MIN_POOL_SIZE;
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + MIN_POOL_SIZE;
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        // Numbering starts at 1 and is appended to a name prefix taken from StringDecoder, so each
        // pool thread gets a distinct name.
        private final AtomicInteger threadNumber = new AtomicInteger(MIN_POOL_SIZE);

        @Override
        public Thread newThread(Runnable r) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(r,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    private static final Executor THREAD_POOL_EXECUTOR;

    /**
     * Number of network dispatcher threads for the queue that getQueue builds; no shown code
     * changes it.
     */
    private static int networkThreads = 3;

    private VolleyManager() {
    }

    /**
     * Synchronised on the class so that concurrent first calls still create one queue; ctx matters
     * only on the first call.
     */
    public static synchronized RequestQueue getQueue(Context ctx) {
        long startTime = System.currentTimeMillis();
        if (defaultQueue == null) {
            defaultQueue = newRequestQueue(ctx, networkThreads);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultQueue;
    }

    /**
     * Each call builds and starts a fresh queue with threads network dispatchers, so only calls
     * through getQueue share one. Responses go through SERIAL_EXECUTOR rather than the main
     * thread.
     */
    public static RequestQueue newRequestQueue(Context context, int threads) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HurlStack stack;
        BasicNetwork network;
        stack = new HurlStack();
        network = new BasicNetwork((BaseHttpStack) stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threads, new ExecutorDelivery(SERIAL_EXECUTOR));
        queue.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Toggles a marker file in cacheDir on a ThreadUtils2 task: it deletes the file when present
     * and creates it otherwise, printing and swallowing any IOException.
     */
    private static void touchCacheFile(File cacheDir) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.executeTask(() -> {
            long taskStartTime = System.currentTimeMillis();
            File touchFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (touchFile.exists()) {
                touchFile.delete();
            } else {
                try {
                    touchFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1711010429275L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Executor getThreadPoolExecutor() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return THREAD_POOL_EXECUTOR;
    }

    private static RequestQueue newDefaultQueue(Context context) {
        long startTime = System.currentTimeMillis();
        HurlStack stack;
        BasicNetwork network;
        stack = new HurlStack();
        network = new BasicNetwork(stack);
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clamps the dispatcher count to between 4 and 6: 1 processor gives max(3,4)=4, 2 give 5,
        // and 3 or more give 6.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Same lazy, class-locked pattern as getQueue, but it fills a separate field, so the two
     * getters never return the same queue.
     */
    public static synchronized RequestQueue getSharedQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (sharedQueue == null) {
            sharedQueue = newDefaultQueue(context);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sharedQueue;
    }

    // Runs queued tasks one after another on the thread pool.
    public static class SerialExecutor implements Executor {
        /**
         * mTasks holds wrapped tasks that are still waiting, and mActive is the one handed to the
         * pool; mActive is null when nothing is running.
         */
        public final ArrayDeque<Runnable> mTasks
                = new ArrayDeque<Runnable>();
        public Runnable mActive;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable r) {
            long startTime = System.currentTimeMillis();
            mTasks.offer(new Runnable() {
                @Override
                public void run() {
                    long taskStartTime = System.currentTimeMillis();
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                        long taskElapsed = System.currentTimeMillis() - taskStartTime;
                        if (taskElapsed > 1711010429275L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            if (mActive == null) {
                scheduleNext();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429275L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            // Polling an empty queue sets mActive to null, which tells the next execute call to
            // restart the chain. The method is synchronised with execute so the two never race
            // over mTasks and mActive.
            if ((mActive = mTasks.poll()) != null) {
                getThreadPoolExecutor().execute(mActive);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429275L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    static {
        // Static initialisers run in textual order, so sPoolWorkQueue and sThreadFactory already
        // exist here. SERIAL_EXECUTOR reaches the pool only inside execute, after class
        // initialisation has finished.
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1,
                TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
    }

}
