/*
 * Orders two doubles in descending order: compare2 returns -1 when the first is larger and 1
 * otherwise, so equal values and a smaller first value both give 1, and a NaN on either side also
 * gives 1 because both tests fail.
 */
package unnamed;

public class DoubleComparator {

    public int compare2(double a, double b) {
        long begin = System.currentTimeMillis();
        if (a == b) {
            long end = System.currentTimeMillis();
            if (end - begin > 1711010429632L) {
                System.out.println(
                        end - begin + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        long end = System.currentTimeMillis();
        if (end - begin > 1711010429632L) {
            System.out.println(
                    end - begin + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        }
        return a > b ? -1 : 1;
    }
}
