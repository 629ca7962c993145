/*
 * Draws a loading spinner of twelve capsule-shaped spokes around the centre of the bounds and
 * turns it in 30-degree steps, driven by an endlessly repeating ValueAnimator. start registers
 * this drawable as the update listener, and each update stores a rotation and calls invalidateSelf
 * so that draw repaints. The spoke path is cached and rebuilt only when the size of the bounds
 * changes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public int lastWidth = 0;
    public int lastHeight = 0;

    public int rotation = 0;
    public ValueAnimator animator;
    public Path circlePath = new Path();

    public SpinnerDrawable() {
        // Runs from 30 to 3600 over 10 seconds, which is about 119 snapped steps of 30 degrees, or
        // roughly twelve spoke moves a second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // The spoke radius is a twentieth of the width and at least 1. For a width of 200, r is 10
        // and the capsule spans x from 140 to 200 at the vertical centre.
        int r = Math.max(1, width / 20);

        if (lastWidth != width || lastHeight != height) {
            circlePath.reset();
            circlePath.addCircle(width - r, height / 2, r, Path.Direction.CW);

            circlePath.addRect(width - 5 * r, height / 2 - r, width - r, height / 2 + r, Path.Direction.CW);

            circlePath.addCircle(width - (5 * r), height / 2, r, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        // The base rotation comes first, and each loop pass then adds 30 degrees, so the twelve
        // spokes fill the full circle; restore undoes all of these rotations.
        canvas.rotate(rotation, width / 2, height / 2);

        for (int i = 0; i < 12; i++) {
            paint.setAlpha((5 + i) * 17);
            canvas.rotate(30f, width / 2, height / 2);
            canvas.drawPath(circlePath, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the angle down to a multiple of 30, for example 1234 becomes
        // 1230, so the spinner jumps from spoke to spoke instead of turning smoothly.
        int degree = (int) animation.getAnimatedValue() / 30 * 30;
        rotation = degree;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The listener is added only when the animator is idle, and stop removes every listener,
        // so a stop followed by start does not register it twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
