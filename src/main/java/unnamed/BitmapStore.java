/*
 * Contract for a bitmap cache keyed by URL strings, with key listing and clearing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapStore {

    Bitmap get(String url);

    boolean put(String url, Bitmap bmp);

    Bitmap remove(String url);

    Collection<String> keys();

    void clear();
}
