/*
 * Resolves dimension resource ids through the application's Resources. getDimenPixelSize returns a
 * rounded integer pixel size, and getDimenSize returns the raw float.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimensionUtils {

    public static int getDimenPixelSize(@DimenRes int id) {
        return AppHelper.getApplication().getResources().getDimensionPixelSize(id);
    }

    public static float getDimenSize(@DimenRes int id) {
        return AppHelper.getApplication().getResources().getDimension(id);
    }
}
