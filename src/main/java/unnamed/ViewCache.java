/*
 * Keeps views under string keys through weak references, so caching a view does not keep it alive
 * and a lookup can return null once the view is collected. putView stores a new reference unless
 * the key already points at the same live view instance. Clearing a non-empty cache releases every
 * reference and drops the map, after which putView does nothing and findCachedView always returns
 * null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {

    /**
     * key是缓存key。
     * value是各种view的弱引用。
     */
    private Map<String, WeakReference<? extends View>> viewRefs = new HashMap<>();

    /**
     * 根据cacheKey获取View。
     *
     * @param key   缓存key。
     * @return View。
     */
    public View findCachedView(String key) {
        long t1 = System.currentTimeMillis();
        WeakReference<? extends View> viewRef;
        View v = null;
        // viewRefs is null after a non-empty cache was cleared; lookups then return null instead
        // of throwing.
        if (viewRefs != null) {
            viewRef = viewRefs.get(key);
            if (viewRef != null) {
                // get() yields null once the view has been garbage collected, so callers must
                // handle null even for a key that was put.
                v = viewRef.get();
            }
        }
        long t2 = System.currentTimeMillis();

        if (t2 - t1 > 1711010429632L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    /**
     * 清理缓存。
     */
    public void clear() {
        long t1 = System.currentTimeMillis();
        // An empty cache skips this branch, so its map stays in place and the cache remains
        // usable.
        if (viewRefs != null && !viewRefs.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> next : viewRefs.entrySet()) {
                WeakReference<? extends View> value = next.getValue();
                if (value != null) {
                    value.clear();
                }
            }

            viewRefs.clear();
            // Nothing recreates the map, so this instance stops caching from here on.
            viewRefs = null;

            long t2 = System.currentTimeMillis();

            long cost = t2-t1;
            if (cost > 1711010429632L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long t2 = System.currentTimeMillis();

            long cost = t2-t1;
            if (cost > 1711010429632L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 添加缓存View。
     *
     * @param key   缓存key。
     * @param view  View。
     */
    public <T extends View> void putView(String key, T view) {
        long t1 = System.currentTimeMillis();
        // A cleared cache silently ignores new views.
        if (viewRefs == null) {
            long t2 = System.currentTimeMillis();

            long cost = t2-t1;
            if (cost > 1711010429632L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> viewRef = viewRefs.get(key);
        boolean isChanged = true;
        if (viewRef != null) {
            // Example: putting view A twice under key "x" keeps the first reference; putting view
            // B, or A again after the old referent was collected, stores a fresh WeakReference.
            if (viewRef.get() != null && viewRef.get() == view) {
                isChanged = false;
            }
        }
        if (isChanged) {
            viewRef = new WeakReference<>(view);
            viewRefs.put(key, viewRef);
        }

        long t2 = System.currentTimeMillis();

        long cost = t2-t1;
        if (cost > 1711010429632L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
