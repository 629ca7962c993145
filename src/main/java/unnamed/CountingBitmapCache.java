/*
 * LRU-style bitmap cache that counts reads of each stored bitmap. When the base cache needs room,
 * it evicts the bitmap with the lowest read count rather than the eldest. Counts are kept in a
 * synchronized map keyed by the Bitmap itself; a put sets the count to 0 and each hit in get adds
 * one.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CountingBitmapCache extends BaseLruCache {

    private final Map<Bitmap, Integer> useCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public CountingBitmapCache(int maxBitmapSize) {
        super(maxBitmapSize);
    }

    @Override
    public int sizeOf(Bitmap value) {
        // The size is the bitmap's pixel bytes: 100 rows of 400 bytes count as 40000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public void clear() {
        useCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        Bitmap value = super.get(key);
        // 增加“引用计数”
        if (value != null) {
            Integer useCount = useCounts.get(value);
            if (useCount != null) {
                useCounts.put(value, useCount + 1);
            }
        }
        return value;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean putSuccessfully = super.put(key, value);
        if (putSuccessfully) {
            // Putting a bitmap sets its count back to 0, even if the same bitmap was already
            // tracked.
            useCounts.put(value, 0);
        }
        return putSuccessfully;
    }

    @Override
    public Bitmap evictEldest() {
        // 寻找最小“引用计数”的图片
        Bitmap leastUsedValue = null;
        Integer leastUsedCount = null;

        Set<Map.Entry<Bitmap, Integer>> countEntries = useCounts.entrySet();
        // Iterating a view of a synchronizedMap requires holding the map's own lock.
        synchronized (useCounts) {
            for (Map.Entry<Bitmap, Integer> entry:countEntries) {
                if (leastUsedValue == null) {
                    leastUsedValue = entry.getKey();
                    leastUsedCount = entry.getValue();
                } else {
                    Integer useCount = entry.getValue();
                    // The strict less-than keeps the first entry seen on a tie. With no entries,
                    // the method returns null.
                    if (useCount < leastUsedCount) {
                        leastUsedValue = entry.getKey();
                        leastUsedCount = useCount;
                    }
                }
            }
        }
        useCounts.remove(leastUsedValue);
        return leastUsedValue;
    }

    @Override
    public Bitmap remove(String key) {
        // super.get is used so that looking up the bitmap for removal does not raise its count.
        Bitmap value = super.get(key);
        if (value != null) {
            useCounts.remove(value);
        }
        return super.remove(key);
    }
}
