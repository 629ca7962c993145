package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * English: this class is used to create thread pools
 * zh_CN: 此类用于创建线程池
 */
public class ThreadPools {

    private static final int KEEP_ALIVE_SECONDS = 15;

    /**
     * English: create an unbounded cached thread pool with the specified thread name
     * zh_CN: 创建一个指定线程名称的无界缓存线程池
     *
     * @param pool_name thread pool name
     * @return thread pool Executor
     */
    public static ThreadPoolExecutor newCachedThreadPool(String pool_name) {
        return new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory(pool_name)
        );
    }

    /**
     * English: create a fixed number thread pool with the specified thread name
     * zh_CN: 创建一个指定线程名称的指定数量线程池
     *
     * @param thread_num A fixed number of threads
     * @param pool_name  thread pool name
     * @return Get thread {@link ThreadPoolExecutor}
     */
    public static ThreadPoolExecutor newFixedThreadPool(int thread_num, String pool_name) {
        return newQueuedThreadPool(thread_num, new LinkedBlockingQueue<Runnable>(), pool_name);
    }

    /**
     * English: create a thread pool with the specified thread name
     * zh_CN: 创建一个指定线程名称的队列线程池
     * @param pool_size thread pool size
     * @param queue Queue
     * @param name thread pool name
     * @return Get thread {@link ThreadPoolExecutor}
     */
    public static ThreadPoolExecutor newQueuedThreadPool(int pool_size, LinkedBlockingQueue<Runnable> queue, String name) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                pool_size, pool_size, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                queue,
                new NamedThreadFactory(name)
        );
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * English: thread factory, create a thread with a specified name
     * zh_CN: 线程工厂，创建一个指定名称的线程
     */
    public static class NamedThreadFactory implements ThreadFactory {
        // POOL_NUMBER thread pool number
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        // counter appended to the name of each thread created by this factory
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        // thread group
        private final ThreadGroup group;
        // thread name prefix
        private final String namePrefix;

        /**
         * @param name thread name
         */
        public NamedThreadFactory(String name) {
            this.group = Thread.currentThread().getThreadGroup();
            this.namePrefix = PathUtils.threadPoolName(name);
        }

        /**
         * English: create a new thread
         * zh_CN: 创建一个新线程并返回
         * @param r {@link Runnable}
         * @return Get a new thread {@link Thread}
         */
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group,
                    r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0L);
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
