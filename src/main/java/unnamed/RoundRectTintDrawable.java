/*
 * A Drawable that fills a rounded rectangle with separate corner radii, using a fill color that
 * depends on state and an optional tint. The radii are fixed at construction. updatePath rebuilds
 * the path from the bounds whenever onBoundsChange or setInset runs, and draw fills that path.
 * State changes pick the fill color again and rebuild the tint filter. draw applies that filter
 * only for its own call, and only when the paint has no color filter of its own.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class RoundRectTintDrawable extends Drawable {

    private ColorStateList fillColor;

    private PorterDuffColorFilter tintFilter;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode;

    private final Paint paint;
    private final Rect bounds;
    private final RectF rectF;
    private float inset;
    /**
     * Holds eight values, an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left that Path.addRoundRect expects. The constructor takes its
     * arguments in a different order.
     */
    private float[] radii;
    private float topLeftRadius;
    private float bottomRightRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private boolean startFlat;
    private boolean endFlat;

    private final Path path;

    public RoundRectTintDrawable(ColorStateList fillColor, float topLeftRadius, float bottomRightRadius, float topRightRadius, float bottomLeftRadius) {
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.startFlat = false;
        this.endFlat = true;
        this.topLeftRadius = topLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        // 1 is the value of Paint.ANTI_ALIAS_FLAG, so edges are antialiased as well as dithered.
        this.paint = new Paint(1 | Paint.DITHER_FLAG);

        // Must run after the paint exists because it writes the paint color; a null fill color
        // becomes transparent.
        applyFillColor(fillColor);
        // 记录四个角的半径
        this.radii = new float[]{
                this.topLeftRadius, this.topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                this.bottomLeftRadius, this.bottomLeftRadius
        };

        this.rectF = new RectF();
        this.bounds = new Rect();
        this.path = new Path();
        // The first path is built on an empty RectF, so nothing visible is drawn until bounds are
        // set.
        this.path.addRoundRect(this.rectF, this.radii, Path.Direction.CW);
    }

    private void updatePath(Rect bounds) {
        // setInset passes null, so the drawable's current bounds are used.
        if (bounds == null) {
            bounds = this.getBounds();
        }
        this.rectF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        this.bounds.set(bounds);
        this.path.reset();
        this.path.addRoundRect(this.rectF, this.radii, Path.Direction.CW);
    }

    private PorterDuffColorFilter createTintFilter(ColorStateList tintList, PorterDuff.Mode tintMode) {
        if (tintList != null && tintMode != null) {
            // Picks the color for the current state, or transparent when the list has no match.
            int color = tintList.getColorForState(this.getState(), Color.TRANSPARENT);
            return new PorterDuffColorFilter(color, tintMode);
        } else {
            return null;
        }
    }

    private void applyFillColor(ColorStateList fillColor) {
        if (fillColor == null) {
            fillColor = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        this.fillColor = fillColor;
        this.paint.setColor(this.fillColor.getColorForState(this.getState(), this.fillColor.getDefaultColor()));
    }

    public float getInset() {
        return inset;
    }

    public ColorStateList getFillColor() {
        return fillColor;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = this.paint;
        boolean addFilter = false;
        // A filter set through setColorFilter takes precedence. The tint is applied only while the
        // paint has no filter, and it is removed after drawing so that it does not stick to the
        // paint.
        if (this.tintFilter != null && paint.getColorFilter() == null) {
            paint.setColorFilter(this.tintFilter);
            addFilter = true;
        }

        canvas.drawPath(this.path, paint);

        if (addFilter) {
            paint.setColorFilter(null);
        }
    }

    public void setFillColor(@Nullable ColorStateList fillColor) {
        this.applyFillColor(fillColor);
        this.invalidateSelf();
    }

    public void setInset(float inset, boolean startFlat, boolean endFlat) {
        // The path is rebuilt and redrawn only when at least one of the three values changes.
        if (inset != this.inset || this.startFlat != startFlat || this.endFlat != endFlat) {
            this.inset = inset;
            this.startFlat = startFlat;
            this.endFlat = endFlat;

            this.updatePath(null);

            this.invalidateSelf();
        }
    }

    @Override
    public boolean isStateful() {
        ColorStateList tintList = this.tintList;
        // The drawable is stateful if either the tint list or the fill color varies by state;
        // otherwise the answer comes from Drawable.
        if (tintList == null || !tintList.isStateful()) {
            ColorStateList fillColor = this.fillColor;
            if (fillColor == null || !fillColor.isStateful()) {
                return super.isStateful();
            }
        }

        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.updatePath(bounds);
    }

    @Override
    public boolean onStateChange(int[] state) {
        int newColor = this.fillColor.getColorForState(state, this.fillColor.getDefaultColor());
        // Returns true when the fill color changed. It also returns true whenever a tint is
        // configured, because the filter is rebuilt each time.
        boolean changed = newColor != this.paint.getColor();
        if (changed) {
            this.paint.setColor(newColor);
        }

        if (this.tintList != null && this.tintMode != null) {
            this.tintFilter = this.createTintFilter(this.tintList, this.tintMode);
            return true;
        } else {
            return changed;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // -3 is the value of PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setTintList(ColorStateList tintList) {
        this.tintList = tintList;
        // The filter is built from the state at call time, and onStateChange refreshes it on later
        // state changes.
        this.tintFilter = this.createTintFilter(tintList, this.tintMode);
        this.invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        this.tintFilter = this.createTintFilter(this.tintList, tintMode);
        this.invalidateSelf();
    }

}
