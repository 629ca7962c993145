/*
 * Counts ad loaders whose status is 4 or 6 and keeps the running total in an MMKV store so it
 * persists across instances. The count is read from the store once, when the object is created.
 * load then increments it under a write lock, passes it as a string to the callback's onError, and
 * writes it back under countKey. preload does nothing, getPriority returns a constant, and each
 * method checks its own running time through logMethodTime.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载计数器
 * <p>
 * 统计加载状态为4或6的广告加载器次数，并通过MMKV持久化
 */
public class AdCountTracker implements AdLoadStrategy {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 计数值的存储键
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 读写锁对象，用于多线程并发控制
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // MMKV存储实例，基于本地键值对
    private final MMKV store = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    // 当前累加计数值，从MMKV中读取历史值，默认0
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    /**
     * 处理广告加载结果
     * <p>
     * 加载状态为4或6时累加计数值，回调并写入MMKV
     *
     * @param loader   广告加载器对象
     * @param callback 加载回调，用于返回计数值
     */
    @Override
    public void load(AdLoader loader, LoadCallback callback) {
        long startTimeMs = System.currentTimeMillis();
        try {
            // 空值保护，若加载器为空直接返回
            if (loader == null) return;
            int errorCode = loader.getStatus();
            // Any other status leaves the count and the store untouched and does not call the
            // callback.
            if (errorCode == 6 || errorCode == 4) {
                // 加写锁，保证并发安全
                lock.writeLock().lock();
                // Increment, callback and store write all happen while the lock is held. For
                // example, a count of 2 becomes 3, the callback receives "3" and the store
                // receives 3. If the callback throws, the store write is skipped but the lock is
                // still released.
                try {
                    // 计数值自增
                    count++;
                    String sourceKey = loader.getSourceName();
                    LogUtil.debugChunked(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey);
                    LogUtil.debugChunked(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                    // 回调返回当前计数值
                    callback.onError(String.valueOf(count));
                    // 计数值写入MMKV
                    store.encode(countKey, count);
                } finally {
                    // 释放写锁
                    lock.writeLock().unlock();
                }
            }
        } finally {
            // The finally block runs the timing check on every exit path, including the early
            // return for a null loader.
            logMethodTime(startTimeMs);
        }
    }

    /**
     * 预加载方法实现，空实现
     *
     * @param callback 加载回调，不执行任何操作
     */
    @Override
    public void preload(LoadCallback callback) {
        long startTimeMs = System.currentTimeMillis();
        try {
            // 空实现
        } finally {
            logMethodTime(startTimeMs);
        }
    }

    /**
     * 获取当前策略优先级
     *
     * @return 优先级整数
     */
    @Override
    public int getPriority() {
        long startTimeMs = System.currentTimeMillis();
        try {
            // 返回优先级为5
            return 5;
        } finally {
            // The return value is already computed when this finally block runs, so the timing
            // check covers the whole call.
            logMethodTime(startTimeMs);
        }
    }

    // 耗时超过阈值时打印
    private static void logMethodTime(long startTimeMs) {
        long elapsed = System.currentTimeMillis() - startTimeMs;
        // Only durations above this fixed threshold produce console output.
        if (elapsed > 1711010429842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
