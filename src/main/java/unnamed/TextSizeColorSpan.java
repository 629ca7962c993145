/*
 * Replacement span that draws its text range with its own color and size, measures width with that
 * same adjusted paint, and centers the text vertically in the line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextSizeColorSpan extends ReplacementSpan {
    private int color;
    private float textSize;

    public TextSizeColorSpan(int color, float textSize) {
        this.color = color;
        this.textSize = textSize;
    }

    /**
     * Copies the given paint, so the paint shared with the surrounding text is not altered.
     */
    private TextPaint createTextPaint(Paint paint)
    {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);

        return textPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint)
    {
        CharSequence subCharSequence = charSequence.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();

        // The baseline moves by the gap between the text's center and the line's center. For
        // example, top 0, bottom 40, y 30, ascent -20 and descent 5 give 45/2 = 22 minus 20 = 2,
        // so the text is drawn at baseline 28.
        canvas.drawText(subCharSequence.toString(), x,
                y - ((fontMetricsInt.ascent + fontMetricsInt.descent + y + y) / 2 - (top + bottom) / 2), textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end,
                       @Nullable Paint.FontMetricsInt fontMetricsInt)
    {
        CharSequence subCharSequence = charSequence.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);

        // The metrics argument is left untouched, so line height still comes from the surrounding
        // text.
        return (int) textPaint.measureText(subCharSequence.toString());
    }
}
