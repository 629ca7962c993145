package unnamed;

import android.graphics.Bitmap;

/**
 * An object that transforms bitmap to bitmap.
 */
public interface BitmapProcessor {
    /**
     * Processes source Bitmap and returns result Bitmap.
     *
     * @return Transformed Bitmap
     */
    Bitmap process(Bitmap bitmap);
}
