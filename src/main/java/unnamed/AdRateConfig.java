/*
 * Immutable holder of a priority, a ratio and a timeout, all fixed at construction. Each getter
 * copies its field into a local, times that step, prints the duration only past a fixed threshold,
 * and then returns the copied value.
 */
package unnamed;

public class AdRateConfig {

    /**
     * The fields are final, so an instance's values never change after the constructor returns.
     */
    private final int priority;
    private final double ratio;
    private final long timeout;

    public AdRateConfig(int priority, double ratio, long timeout) {
        this.priority = priority;
        this.ratio = ratio;
        this.timeout = timeout;
    }

    public long getTimeout() {
        long startTime = System.currentTimeMillis();
        long result=timeout;
        long takeTime = System.currentTimeMillis() - startTime;
        // The threshold check only decides whether to print; the returned value is the field
        // either way.
        if (takeTime > 1711010429840L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double result=ratio;
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429840L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result=priority;
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429840L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
