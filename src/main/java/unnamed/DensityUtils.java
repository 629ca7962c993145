/*
 * Converts between pixels and dp using the system display density, read once at class load and
 * left at 1.0 when Resources.getSystem() returns null.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    private static float density = 1.0f;

    static {
        Resources system = Resources.getSystem();
        if (system != null) {
            density = system.getDisplayMetrics().density;
        }
    }

    /**
     * Same rounding as dpToPx, applied after dividing by density.
     */
    public static int pxToDp(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        int result = (int) (f / density + 0.5f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429354L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Rounds half up for positive input: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates
     * to 28.
     */
    public static int dpToPx(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        int result = (int) (f * density + 0.5f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429354L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
