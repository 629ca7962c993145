/*
 * Bitmap store that holds each bitmap through a Reference made by a subclass's createReference, so
 * the kind of reference decides when an entry's bitmap may disappear. Lookups return null for
 * entries that are absent or cleared.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class ReferenceBitmapCache implements BitmapStore {
    /**
     * A synchronized map makes single calls thread-safe, but iterating it still needs the map's
     * lock, which keys takes.
     */
    private final Map<String, Reference<Bitmap>> referenceMap = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    @Override
    public void clear() {
        referenceMap.clear();
    }

    @Override
    public Bitmap get(String url) {
        Reference<Bitmap> bitmapReference = referenceMap.get(url);
        return bitmapReference != null ? bitmapReference.get() : null;
    }

    @Override
    public boolean put(String url, Bitmap bitmap) {
        // Replaces any earlier entry for the URL and always reports success.
        referenceMap.put(url, createReference(bitmap));
        return true;
    }

    @Override
    public Collection<String> keys() {
        synchronized (referenceMap) {
            // Copies the keys while holding the lock, so callers get a snapshot they can iterate
            // without locking.
            return new HashSet<String>(referenceMap.keySet());
        }
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> previousValue = referenceMap.remove(key);
        // A key whose referent was already cleared yields null, the same as a missing key.
        return previousValue == null ? null : previousValue.get();
    }

    public abstract Reference<Bitmap> createReference(Bitmap value);
}
