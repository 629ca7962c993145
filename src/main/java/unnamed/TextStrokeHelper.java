/*
 * Static helpers that change how a TextView's Paint draws its text: fake bold on or off,
 * strike-through, and stroke widths of 1 to 4 routed through setStrokeWidth3.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStrokeHelper {
    public static void setBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }

    public static void clearBold(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
    }

    public static void setThinStroke(TextView textView) {
        setStrokeWidth3(textView, 1);
    }

    /**
     * Keeps FILL_AND_STROKE but sets the width to 0, so the glyphs are drawn with no added
     * outline.
     */
    public static void clearStroke(TextView textView) {
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
    }

    public static void setThickStroke(TextView textView) {
        setStrokeWidth3(textView, 4);
    }

    public static void setMediumStroke(TextView textView) {
        setStrokeWidth3(textView, 2);
    }

    public static void setStrikeThrough(TextView textView) {
        // setFlags replaces the paint's whole flag set, so flags set earlier, such as underline,
        // are cleared.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |
                Paint.ANTI_ALIAS_FLAG);
    }

    public static void setBoldStroke(TextView textView) {
        setStrokeWidth3(textView, 3);
    }

    /**
     * Negative widths are clamped to 0, so -2 becomes 0. FILL_AND_STROKE makes the stroke thicken
     * the filled glyphs rather than replace the fill.
     */
    public static void setStrokeWidth3(TextView textView, int strokeWidth) {
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
    }
}
