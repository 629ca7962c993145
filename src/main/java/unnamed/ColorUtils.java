package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.math.MathUtils;

public class ColorUtils {

    /**
     * 给定颜色，不透明度
     *
     * @param color 颜色 色彩
     * @return ARGB 增强的alpha
     */
    public static int adjustAlpha(@ColorInt int color, float alpha) {
        return applyAlpha(color, alpha, true);
    }

    /**
     * 在两个颜色之间插值
     *
     * @param color1 初始颜色
     * @param color2 最终颜色
     * @param f      比例因子调整控制的值，限制在0到1之间
     * @return A，R，G，B 计算颜色。
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float f) {
        float ratio = MathUtils.clamp(f, 0.0F, 1.0F);
        int alpha = Color.alpha(color1);
        int a = (int) ((Color.alpha(color2) - alpha) * ratio) + alpha;
        int red = Color.red(color1);
        int r = (int) ((Color.red(color2) - red) * ratio) + red;
        int green = Color.green(color1);
        int g = (int) ((Color.green(color2) - green) * ratio) + green;
        int blue = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue) * ratio) + blue);
    }


    /**
     * 格式化颜色值
     */
    public static String formatColor(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[] {  }, new byte[] {  }), color);
    }

    /**
     * 应用不透明度到一个单色颜色
     *
     * @param color     标准颜色增加alpha
     * @param alpha     新增alpha
     * @param overwrite true时以alpha覆盖原不透明度，false时与原不透明度相乘
     * @return 应用 rgb 加 alpha
     */
    public static int applyAlpha(@ColorInt int color, float alpha, boolean overwrite) {
        int alphaBytes = (overwrite == true ? (int) (alpha * 255) : (int) (alpha * (color >> 24 & 0xFF)));
        return ((alphaBytes << 24) | (color & 0x00FFFFFF));
    }
}
