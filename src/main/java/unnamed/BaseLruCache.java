/*
 * Holds bitmaps under strong references in a list whose total size, as measured by the subclass's
 * sizeOf, is kept under a limit capped at 16 MiB. Each entry also goes to the reference-based
 * parent cache. put asks the subclass's evictEldest for victims until the new bitmap fits, and
 * remove and clear keep the running size in step with the list.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Memory cache with a size limit: strong references up to the limit, the subclass picks what to evict.
 */
public abstract class BaseLruCache extends ReferenceBitmapCache {

    private static final int MAX_NORMAL_CACHE_SIZE = 16 * 1024 * 1024;

    private final int sizeLimit;
    private final AtomicInteger cacheSize = new AtomicInteger();
    private final List<Bitmap> hardCache = Collections.synchronizedList(new LinkedList<Bitmap>());

    public BaseLruCache(int sizeLimit) {
        // A larger limit is clamped, so 32 MiB becomes 16 MiB.
        this.sizeLimit = Math.min(sizeLimit, MAX_NORMAL_CACHE_SIZE);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean putSuccessfully = false;
        int valueSize = sizeOf(value);
        // A bitmap at or above the limit is not held strongly but still goes to the parent cache,
        // and put then returns false.
        if (valueSize < sizeLimit) {
            int curCacheSize = cacheSize.get();
            while (curCacheSize + valueSize > sizeLimit) {
                Bitmap removedValue = evictEldest();
                // The running size drops only when the evicted bitmap was really in the list;
                // otherwise curCacheSize stays as it was and the loop asks for another victim.
                if (hardCache.remove(removedValue)) {
                    curCacheSize = cacheSize.addAndGet(-sizeOf(removedValue));
                }
            }
            hardCache.add(value);
            cacheSize.addAndGet(valueSize);
            putSuccessfully = true;
        }
        super.put(key, value);
        return putSuccessfully;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up first so its size can come off the running total before the
        // parent entry is removed.
        Bitmap value = super.get(key);
        if (value != null && hardCache.remove(value)) {
            cacheSize.addAndGet(-sizeOf(value));
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        hardCache.clear();
        cacheSize.set(0);
        super.clear();
    }

    protected int getSizeLimit() {
        return sizeLimit;
    }

    protected abstract int sizeOf(Bitmap value);

    protected abstract Bitmap evictEldest();
}
