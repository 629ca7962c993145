/*
 * Draws a filled arrow pointing down, scaled to the drawable's bounds and painted with the
 * inherited paint; the path is rebuilt only when the bounds size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BasePaintDrawable {
    private int cachedWidth = 0;
    private int cachedHeight = 0;
    private Path arrowPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Get the bounds of the drawable
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Create arrow only if bounds have changed
        if (cachedWidth != width || cachedHeight != height) {
            // The stem is 30/225 of the width: bounds 225 wide give a stem of 30, a diagonalStartX
            // of about 21.2 and a diagonalLength of about 42.4, using sin(45°).
            int arrowStem = width * 30 / 225;
            arrowPath.reset();
            float diagonalStartX = (float) (arrowStem * Math.sin(0.7853981633974483));
            float diagonalLength = (float) (arrowStem / Math.sin(0.7853981633974483));
            // The outline starts at the bottom-centre tip, runs up the left head edge to
            // mid-height, goes along the stem to the top, and comes back down the right side.
            arrowPath.moveTo(width / 2, height);
            arrowPath.lineTo(0, height / 2);
            arrowPath.lineTo(diagonalStartX, height / 2 - diagonalStartX);
            arrowPath.lineTo(width / 2 - arrowStem / 2, height - diagonalLength - arrowStem / 2);
            arrowPath.lineTo(width / 2 - arrowStem / 2, 0);

            arrowPath.lineTo(width / 2 + arrowStem / 2, 0);
            arrowPath.lineTo(width / 2 + arrowStem / 2, height - diagonalLength - arrowStem / 2);
            arrowPath.lineTo(width - diagonalStartX, height / 2 - diagonalStartX);
            arrowPath.lineTo(width, height / 2);
            arrowPath.close();

            cachedWidth = width;
            cachedHeight = height;
        }

        // Draw the arrow
        canvas.drawPath(arrowPath, paint);
    }
}
