/*
 * Orders AdSnapshot items by their ecpm values. It exposes the comparison through the raw
 * Comparator interface, so untyped collections can be sorted with it.
 */
package unnamed;

import java.util.Comparator;

public class ItemValueComparator extends DoubleComparator implements Comparator {

    /**
     * Both items must be non-null, because ecpm is read from each before the identity check; even
     * compareItems(null, null) throws.
     */
    public int compareItems(AdSnapshot item1, AdSnapshot item2) {
        long currentTimeMillis = System.currentTimeMillis();
        final double value1 = item1.ecpm;
        final double value2 = item2.ecpm;
        // The same instance compares as equal without consulting compare2.
        if (item1 == item2) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429632L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The ordering of the two ecpm values is decided entirely by compare2 from
        // DoubleComparator.
        int result = compare2(value1, value2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429632L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        long currentTimeMillis = System.currentTimeMillis();
        int result = compareItems((AdSnapshot) first, (AdSnapshot) second);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429632L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
