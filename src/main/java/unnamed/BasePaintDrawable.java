/*
 * Abstract drawable base that owns one Paint and routes color, alpha and color-filter changes to
 * it, leaving drawing to subclasses.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {

    public Paint paint;

    public BasePaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Starts as a filled, anti-aliased, opaque gray paint until setColor replaces it.
        paint.setColor(0xFFAAAAAA);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        // Paint.setColor also writes the alpha channel, so a later setColor call discards the
        // alpha set here.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the current alpha is.
        return PixelFormat.TRANSLUCENT;
    }
}
