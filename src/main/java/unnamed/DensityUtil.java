/*
 * Converts between dp and px using the system display density. The static methods read the density
 * on each call, while the instance methods reuse the value captured when the object is created.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * Read once per instance, so the ByDensity methods do not see density changes made after
     * construction.
     */
    public float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * 将dp转换为px（px是android真实的像素（不同的屏幕，代表的实际大小不一样））
     * px=dp*密度因子
     * @param dp dp值
     * @return px像素
     */
    public static int dpToPx(float dp){
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // 0.5为修正值，后面的强转会去掉0.5
        final int ret = (int) (dp * density + 0.5f);
        return ret;
    }

    /**
     * 将px(px是android真实的像素（不同的屏幕，代表的实际大小不一样）)
     * 转换为dp
     * dp=px/密度因子
     * @param px px像素
     * @return dp值
     */
    public static float pxToDp(int px){
        final float density = Resources.getSystem().getDisplayMetrics().density;
        final float ret = px / density;
        return ret;
    }


    public float pxToDpByDensity(int px){
        // No rounding in this direction: px 28 at density 2.75 gives about 10.18.
        final float ret = px / density;
        return ret;
    }

    public int dpToPxByDensity(float dp){
        // Rounds the same way as dpToPx: dp 10 at density 2.75 gives (int)(27.5 + 0.5) = 28.
        final int ret = (int) (dp * density + 0.5f);
        return ret;
    }
}
