/*
 * Converts between dp and px using the density read in init; before init a density of 1 is used.
 */
package unnamed;

import android.content.Context;

/**
 * 屏幕密度换算，init 时取应用的 DisplayMetrics
 */
public class DisplayMetricsHelper {
    private static float density = 1.0f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(int px) {
        return (int) (px / density + 0.5f);
    }
}
