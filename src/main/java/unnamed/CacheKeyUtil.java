/*
 * Helpers that build size-suffixed keys for a BitmapStore and then select, fetch or remove its
 * entries by key prefix.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CacheKeyUtil {
    private static final String EMPTY_STRING = "";
    private static final String KEY_SEPARATOR = "_";

    private CacheKeyUtil() {
    }

    /**
     * Matching keys are gathered first and removed afterwards, so the store is never modified
     * while its keys are being iterated.
     */
    public static void removeWithPrefix(String prefix, BitmapStore bitmapCache) {
        ArrayList<String> arrayList = new ArrayList();
        for (String key : bitmapCache.keys()) {
            if (key.startsWith(prefix)) {
                arrayList.add(key);
            }
        }
        for (String key2 : arrayList) {
            bitmapCache.remove(key2);
        }
    }

    public static List<String> getKeysWithPrefix(String prefix, BitmapStore bitmapCache) {
        ArrayList<String> arrayList = new ArrayList();
        for (String key : bitmapCache.keys()) {
            if (key.startsWith(prefix)) {
                arrayList.add(key);
            }
        }
        return arrayList;
    }

    /**
     * Bitmaps follow the order of keys(), and each one is whatever get returns for a matching key.
     */
    public static List<Bitmap> getBitmapsWithPrefix(String prefix, BitmapStore bitmapCache) {
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        for (String key : bitmapCache.keys()) {
            if (key.startsWith(prefix)) {
                arrayList.add(bitmapCache.get(key));
            }
        }
        return arrayList;
    }

    // Compares keys by the part before the last separator, ignoring the size suffix.
    public static Comparator<String> keyComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String s, String s2) {
                // Both keys must contain an underscore, or substring receives -1 and throws;
                // "photo_100200" and "photo_5060" compare equal because both reduce to "photo".
                int lastIndexOf = s.lastIndexOf("_");
                int lastIndexOf2 = s2.lastIndexOf("_");
                return s.substring(0, lastIndexOf).compareTo(s2.substring(0, lastIndexOf2));
            }
        };
    }

    /**
     * The key is the base, an underscore, then width and height with nothing between them, so
     * width 100 and height 200 give "photo_100200".
     */
    public static String buildKey(String str, Size size) {
        StringBuilder sb = new StringBuilder(str);
        sb.append("_");
        sb.append(size.getWidth());
        sb.append("");
        sb.append(size.getHeight());
        return sb.toString();
    }
}
