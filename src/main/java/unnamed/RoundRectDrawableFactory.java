/*
 * Builds a GradientDrawable whose corners all share one radius, drawn either filled with a color
 * or as a colored outline.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class RoundRectDrawableFactory {
    public static GradientDrawable createRoundDrawable(final int n, final int n2, final boolean b, final int n3) {
        final long currentTimeMillis = System.currentTimeMillis();
        // setCornerRadii takes an x and a y radius for each of the four corners, so eight copies
        // of n give equal round corners; for example, n = 8 gives 8 px everywhere.
        final float[] array = {n, n, n, n, n, n, n, n};
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(array);
        int color;
        // When b is true, n2 fills the shape and the stroke width is 0; when b is false, the fill
        // is color 0 (fully transparent) and a stroke n3 wide is drawn in n2.
        if (b) {
            color = n2;
        } else {
            color = 0;
        }
        gradientDrawable.setColor(color);
        int stroke;
        if (b) {
            stroke = 0;
        } else {
            stroke = n3;
        }
        gradientDrawable.setStroke(stroke, n2);
        final long n4 = System.currentTimeMillis() - currentTimeMillis;
        if (n4 > 1711010430397L) {
            System.out.println(n4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gradientDrawable;
    }
}
