/*
 * Shows a loaded bitmap with rounded corners by wrapping it in a RoundedDrawable set on an
 * ImageViewAware. The drawable paints through a clamped BitmapShader; onBoundsChange remaps the
 * margin-inset bitmap onto the margin-inset bounds, and draw fills a rounded rectangle.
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

/**
 * 显示圆角图片
 */

public class RoundedBitmapDisplayer implements BitmapLoadCallback {
    public final int cornerRadius;
    public final int margin;

    public RoundedBitmapDisplayer(int cornerRadius) {
        this(cornerRadius, 0);
    }

    public RoundedBitmapDisplayer(int cornerRadius, int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }


    @Override
    public void onLoadComplete(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any other ImageAware type fails fast with an IllegalArgumentException before a drawable
        // is built.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new RoundedDrawable(loadedBitmap, cornerRadius, margin));
    }

    public static class RoundedDrawable extends Drawable {

        public final float cornerRadius;
        public final int margin;

        public final RectF bitmapRect;
        public final BitmapShader bitmapShader;
        public final Paint paint;

        /**
         * Stays empty until bounds are set, so draw paints nothing before the first
         * onBoundsChange.
         */
        public final RectF drawRect = new RectF();

        public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.cornerRadius = cornerRadius;
            this.margin = margin;

            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Source area is the bitmap minus the margin on every side, e.g. a 200x100 bitmap with
            // margin 10 gives (10,10,190,90).
            bitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(bitmapShader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Uses width and height rather than left and top, so the rect sits at the drawable's
            // own origin; bounds of 100x50 with margin 10 give (10,10,90,40).
            drawRect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);

            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis separately, so the 180x80 source above maps onto 80x30 without
            // keeping its aspect ratio.
            shaderMatrix.setRectToRect(bitmapRect, drawRect, Matrix.ScaleToFit.FILL);
            bitmapShader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Reported translucent because the rounded corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }

    }
}
