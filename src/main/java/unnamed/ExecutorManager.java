/*
 * Supplies one lazily built, process-wide worker pool. getInstance and getExecutor each use
 * double-checked locking on a volatile field, so each builds only one object. The ManagedExecutor
 * from getExecutor is sized from DeviceInfo.getCpuCount. It builds its ThreadPoolExecutor only on
 * the first execute call, using the shared thread factory, a bounded queue and a drop-oldest
 * rejection policy. Every method times itself and prints the elapsed milliseconds only when they
 * exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用内公用的线程管理器
 * 采用懒加载，当使用时才加载初始化
 */
public class ExecutorManager {

    private static volatile ExecutorManager instance;

    private ExecutorManager() {
    }

    public static ExecutorManager getInstance() {
        final long startMillis = System.currentTimeMillis();
        try {
            // The outer check avoids locking once the instance exists. The inner check, under the
            // class lock, stops two threads that both saw null from each creating one. volatile
            // makes other threads see a fully constructed object.
            if (instance == null) {
                synchronized (ExecutorManager.class) {
                    if (instance == null) {
                        instance = new ExecutorManager();
                    }
                }
            }
            return instance;
        } finally {
            long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1711010429306L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private volatile ManagedExecutor executor;

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starting at 1 gives thread names of a decoded prefix followed by 1, 2, 3 in creation
        // order. AtomicInteger keeps the numbers unique when threads are created concurrently.
        private final AtomicInteger counter = new AtomicInteger(1);
        @Override
        public Thread newThread(@NonNull Runnable r) {
            final long startMillis = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
            long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1711010429305L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    public ManagedExecutor getExecutor() {
        final long startMillis = System.currentTimeMillis();
        try {
            if (executor == null) {
                // lock is an instance field initialized during construction, so it is non-null
                // whenever this method runs.
                synchronized (lock) {
                    if (executor == null) {
                        int cpuCount = DeviceInfo.getCpuCount();
                        // With 4 CPUs this gives 5 core threads and at most 9 threads. Idle
                        // threads above the core count exit after 30000 ms.
                        executor = new ManagedExecutor(cpuCount + 1, 2 * cpuCount + 1, 30 * 1000L);
                    }
                }
            }
            return executor;
        } finally {
            long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1711010429306L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static ThreadFactory getThreadFactory() {
        final long startMillis = System.currentTimeMillis();
        try {
            return threadFactory;
        } finally {
            long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1711010429306L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Zero-length array used only as the monitor in getExecutor.
     */
    private final Byte[] lock = new Byte[0];

    public static class ManagedExecutor {
        /**
         * Created on the first execute and guarded by this object's monitor through the
         * synchronized methods.
         */
        private volatile ThreadPoolExecutor pool;

        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;

        public ManagedExecutor(int min, int max, long keepAliveTime) {
            this.corePoolSize = min;
            this.maximumPoolSize = max;
            this.keepAliveTime = keepAliveTime;
        }

        public synchronized void execute(Runnable task) {
            final long startMillis = System.currentTimeMillis();
            if (pool == null) {
                // Up to the core count, each task starts a new thread. After that, tasks wait in
                // the 128-slot queue, and extra threads up to the maximum start only when the
                // queue is full. When all threads are busy and the queue is full, the oldest
                // queued task is dropped so the new one can be admitted.
                pool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(128), getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            pool.execute(task);
            long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1711010429305L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void remove(Runnable runnable) {
            final long startMillis = System.currentTimeMillis();
            // Skipped before the first execute and after shutdown. ThreadPoolExecutor.remove only
            // takes a task out of the queue, so a running task is unaffected.
            if ((runnable != null) && (pool != null) && !pool.isShutdown() && !pool.isTerminated()) {
                pool.remove(runnable);
            }
            long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1711010429305L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
