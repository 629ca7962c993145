/*
 * Wraps the DensityUtils conversions pxToDp and dpToPx, timing each call by wall clock. The
 * elapsed milliseconds are printed only above a fixed threshold, and the converted value is
 * returned unchanged.
 */
package unnamed;

public class TimedConverter {
    public static int convertTimed(float val) {
        long s = System.currentTimeMillis();
        int r = DensityUtils.pxToDp(val);
        long offset = System.currentTimeMillis() - s;
        if (offset > 1711010429858L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    public static int convertTimedAlt(float val) {
        long s = System.currentTimeMillis();
        int r = DensityUtils.dpToPx(val);
        long offset = System.currentTimeMillis() - s;
        if (offset > 1711010429858L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

}
