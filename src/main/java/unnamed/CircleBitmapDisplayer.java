/*
 * Shows loaded bitmaps as circles. onLoadComplete wraps the bitmap in a RoundedDrawable and hands
 * it to the target, and it rejects any target that is not an ImageViewAware. The drawable paints
 * through a clamped BitmapShader whose matrix is rebuilt on each bounds change, so the whole
 * bitmap is stretched into the bounds. It then fills a circle with that shader and, when a border
 * color is given, strokes a ring inset by half the stroke width.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class CircleBitmapDisplayer implements BitmapLoadCallback {

    /**
     * Color of the circle border; null means that no border is drawn.
     */
    public final Integer borderColor;

    /**
     * Width of the circle border. Default width is 0.
     */
    public final float borderWidth;

    public CircleBitmapDisplayer() {
        // A null border color means borderPaint stays null and no ring is drawn.
        this(null);
    }

    public CircleBitmapDisplayer(Integer borderColor) {
        // Border width defaults to 0 when only a color is given.
        this(borderColor, 0);
    }

    public CircleBitmapDisplayer(Integer borderColor, float borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public void onLoadComplete(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageView-backed targets are accepted; any other ImageAware throws instead of
        // receiving the drawable.
        if (imageAware instanceof ImageViewAware) {
            imageAware.setImageDrawable(new CircleBitmapDisplayer.RoundedDrawable(bitmap, borderColor, borderWidth));
        } else {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }

    public static class RoundedDrawable extends Drawable {

        public final float strokeWidth;
        public float radius;
        public final BitmapShader shader;
        public final Paint bitmapPaint;
        public final Paint borderPaint;
        public final RectF bitmapRect;
        public final RectF drawRect = new RectF();

        public float drawRadius;

        public RoundedDrawable(Bitmap bitmap, Integer borderColor, float borderWidth) {
            strokeWidth = borderWidth;

            // Integer division: a 61x100 bitmap gives 61/2 = 30. This radius only holds until
            // onBoundsChange replaces it from the real bounds.
            radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;
            // CLAMP repeats edge pixels wherever the circle reaches past the scaled bitmap.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setShader(shader);
            bitmapPaint.setFilterBitmap(true);
            bitmapPaint.setDither(true);

            if (borderColor == null) {
                borderPaint = null;
            } else {
                borderPaint = new Paint();
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setColor(borderColor);
                borderPaint.setStrokeWidth(strokeWidth);
                borderPaint.setAntiAlias(true);
            }

            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside the circle: with radius 30 and width 4 the ring is drawn at 28 and
            // covers 26 to 30.
            drawRadius = radius - strokeWidth / 2;
        }

        @Override
        public void draw(Canvas canvas) {
            // The centre is (radius, radius) from the canvas origin, so with non-square bounds the
            // circle sits against the top-left and the extra width or height stays empty.
            canvas.drawCircle(radius, radius, radius, bitmapPaint);
            if (borderPaint != null) {
                canvas.drawCircle(radius, radius, drawRadius, borderPaint);
            }
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);

            drawRect.set(0, 0, bounds.width(), bounds.height());
            // Bounds of 200x120 give a radius of 60 (integer division) and a drawRadius of 60
            // minus half the stroke width.
            radius = Math.min(bounds.width(), bounds.height()) / 2;
            drawRadius = radius - strokeWidth / 2;

            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis on its own, so a non-square bitmap is stretched to the bounds'
            // shape rather than cropped.
            shaderMatrix.setRectToRect(bitmapRect, drawRect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            bitmapPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            bitmapPaint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the corners outside the circle are left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
