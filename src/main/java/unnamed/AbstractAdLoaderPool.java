/*
 * Keeps a size-limited set of ad loaders for one channel, guarded by a read-write lock.
 * isAvailable admits a loader only while the set holds fewer than maxSize entries, adds it and
 * logs the decision through reportLoad; loadAd later takes it back out, falling back to a match by
 * source name and loader key. getPriority reports the current set size. Since maxSize starts at 0,
 * setLoadLimit must be called before any loader can be admitted. Every method times itself and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载池抽象类
 */
public abstract class AbstractAdLoaderPool implements AdChannel {
    /**
     * Loaders currently admitted. Because it is a HashSet, adding a loader already present leaves
     * the size unchanged. Within this class it is changed only under the write lock, though the
     * field is public.
     */
    public Set<AdLoader> loaders = new HashSet<>();

    /**
     * Admission limit compared against count(). With the default of 0, every isAvailable call is
     * rejected.
     */
    public int maxSize;

    // 读写锁保护加载器集合
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public int getPriority() {
        // Timing pattern used throughout: record the start, then after the work print the elapsed
        // milliseconds only if they exceed the constant below.
        final long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // Priority is simply the number of loaders held. It is read under the read lock so it
            // does not interleave with an add or remove.
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            // Elapsed time is taken after the lock is released, so it includes the unlock.
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429810L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadAd(final AdLoader adLoader, boolean finished) {
        final long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Set.remove matches by equals and hashCode. Only when that finds nothing does the
            // scan by source name and loader key run, still inside the write lock.
            if (!loaders.remove(adLoader)) {
                removeMatching(adLoader);
            }
        } finally {
            lock.writeLock().unlock();
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429810L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @return 是否可以开始请求
     */
    @Override
    public boolean isAvailable(final AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        // The count is taken before the write lock is acquired, through count(), which reads the
        // size without locking.
        final int count = count();
        // Example: with maxSize 3 and 3 loaders held, the request is rejected. With 2 held, the
        // loader is admitted and the set grows to 3, so the next request is rejected.
        if (count >= maxSize) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Rejections are logged too, with the same message layout as admissions.
            reportLoad(adLoader, msg);
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429810L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // onEnterPool is queued to the main thread before the loader is added, so it may run
            // before or after the add.
            ThreadUtils2.postToMain(adLoader::onEnterPool);
            lock.writeLock().lock();
            try {
                loaders.add(adLoader);
            } catch (Throwable e) {
                lock.writeLock().unlock();
                final long duration = System.currentTimeMillis() - startTime;
                if (duration > 1711010429810L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();
            // The logged count is the value read before the add, one less than the new size when
            // the loader was not already held.
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
            reportLoad(adLoader, msg);
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429810L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * 移除相似的广告请求
     */
    private void removeMatching(AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        // The caller must hold the write lock, as loadAd does, because the iterator removes from
        // the shared set.
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader next = iterator.next();
            // Only the first loader whose source name and loader key both equal the given one's is
            // removed; the break ends the scan there.
            if (next.getSourceName().equals(adLoader.getSourceName())
                    && next.getLoaderKey().equals(adLoader.getLoaderKey())) {
                iterator.remove();
                break;
            }
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429810L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int count() {
        final long startTime = System.currentTimeMillis();
        // Unlocked read of the set size.
        int size = loaders.size();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429810L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public String cacheKey;

    public void reportLoad(final AdLoader adLoader, final String msg) {
        final long startTime = System.currentTimeMillis();
        // The log tag is built once, from the first loader reported, and reused for all later
        // messages from this pool, whichever loader they concern.
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName();
        }
        LogUtil.debugChunked(cacheKey, msg);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429810L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoadLimit(int maxSize) {
        final long startTime = System.currentTimeMillis();
        // Only later isAvailable calls see the new limit. Lowering it does not evict loaders
        // already held.
        this.maxSize = maxSize;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429810L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
