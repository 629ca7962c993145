/*
 * Immutable width-and-height pair whose rotation-aware constructor and arithmetic methods return
 * new instances.
 */
package unnamed;

public class Size {
    private final static String SEPARATOR = "";
    private final static int INITIAL_CAPACITY = 9;

    private final int width;
    private final int height;

    /**
     * @param sourceWidth  原始宽
     * @param sourceHeight 原始高
     * @param rotation     旋转角度，不是180的倍数时宽高互换
     */
    public Size(int sourceWidth, int sourceHeight, int rotation) {
        if (rotation % 180 == 0) {
            this.width = sourceWidth;
            this.height = sourceHeight;
        } else {
            this.width = sourceHeight;
            this.height = sourceWidth;
        }
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Each side is multiplied, then truncated toward zero; for example, 101 times 0.5 gives 50.
     */
    public Size scale(float factor) {
        return new Size((int) (this.width * factor), (int) (this.height * factor));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Integer division truncates, so 7x5 divided by 2 gives 3x2. A divisor of 0 throws
     * ArithmeticException.
     */
    public Size divide(int divisor) {
        return new Size(this.width / divisor, this.height / divisor);
    }

    @Override
    public String toString() {
        return new StringBuilder(INITIAL_CAPACITY)
                .append(width).append(SEPARATOR).append(height)
                .toString();
    }


}
