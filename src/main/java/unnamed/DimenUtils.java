/*
 * Reads dimension resources from the application's Resources, either as whole pixels or as the raw
 * float.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimenUtils {

    public static int getDimensionPixelSize2(@DimenRes int resId) {
        return AppHelper.getApplication().getResources().getDimensionPixelSize(resId);
    }

    public static float getDimension2(@DimenRes int resId) {
        return AppHelper.getApplication().getResources().getDimension(resId);
    }

}
