/*
 * Static helpers that change the Paint owned by a TextView in place, so each effect stays on that
 * view until another call changes it. The stroke presets all go through setStrokeWidth2, which
 * clamps the width and switches the style to FILL_AND_STROKE; clearStroke does the same with width
 * 0. enableBold and disableBold toggle synthetic bold, while setPaintFlags overwrites the whole
 * flag set, so the order of calls matters.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 文本样式工具类，提供多种文本描边和样式效果的设置
 */
public class TextStyleUtils {


    /**
     * 为指定的TextView加粗文本
     *
     * @param textView 要加粗文本的TextView
     */
    public static void enableBold(TextView textView) {
        long l = System.currentTimeMillis();
        // Fake bold is drawn by the paint over the current typeface, so it applies even when the
        // typeface has no bold face.
        textView.getPaint().setFakeBoldText(true);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为指定的TextView取消加粗文本
     *
     * @param textView 要取消加粗文本的TextView
     */
    public static void disableBold(TextView textView) {
        long l = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 设置文本描边宽度为3
     *
     * @param textView 要设置描边的TextView
     */
    public static void setStrokeSmall(TextView textView) {
        long l = System.currentTimeMillis();
        // The presets map Thin to 1, Medium to 2, Small to 3 and Large to 4, so Small draws a
        // thicker outline than Medium.
        setStrokeWidth2(textView, 3);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 设置文本描边宽度为2
     *
     * @param textView 要设置描边的TextView
     */
    public static void setStrokeMedium(TextView textView) {
        long l = System.currentTimeMillis();
        setStrokeWidth2(textView, 2);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置文本描边宽度为1
     *
     * @param textView 要设置描边的TextView
     */
    public static void setStrokeThin(TextView textView) {
        long l = System.currentTimeMillis();
        setStrokeWidth2(textView, 1);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除文本描边：保持填充加描边样式，描边宽度设为0
     *
     * @param textView 要清除描边的TextView
     */
    public static void clearStroke(TextView textView) {
        // The style stays FILL_AND_STROKE rather than going back to FILL; only the width is
        // zeroed.
        long l = System.currentTimeMillis();
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置文本描边宽度为4
     *
     * @param textView 要设置描边的TextView
     */
    public static void setStrokeLarge(TextView textView) {
        long l = System.currentTimeMillis();
        setStrokeWidth2(textView, 4);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置文本描边宽度并应用到TextView
     *
     * @param textView    要设置描边的TextView
     * @param strokeWidth 描边宽度，小于0时自动设为0
     */
    public static void setStrokeWidth2(TextView textView, int strokeWidth) {
        // For example, setStrokeWidth2(view, -5) clamps to 0, while 3 gives a 3-pixel stroke, as
        // Paint measures stroke width in pixels.
        long l = System.currentTimeMillis();
        // 确保描边宽度不小于0
        if (strokeWidth < 0) strokeWidth = 0;
        // 设置画笔样式为填充和描边
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // 设置描边宽度
        textView.getPaint().setStrokeWidth(strokeWidth);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将画笔标志设为抗锯齿加删除线（替换原有的全部标志）
     *
     * @param textView 要设置绘制标志的TextView
     */
    public static void setPaintFlags(TextView textView) {
        // setFlags below replaces every existing flag, so bold set by enableBold, which is stored
        // as the fake-bold paint flag, is cleared; call enableBold afterwards if both are wanted.
        long l = System.currentTimeMillis();
        // 17 = 删除线 | 抗锯齿
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
