/*
 * Base for AspectRatioSetter views: setRatio stores the value in the public field ratio, where
 * subclasses can read it directly.
 */
package unnamed;

public abstract class AspectRatioView implements AspectRatioSetter {

    /**
     * Evaluates to about 1.778.
     */
    public static final float RATIO_16_9 = 16f / 9f;

    public float ratio;

    @Override
    public void setRatio(float ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio = ratio;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429910L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
    }
}
