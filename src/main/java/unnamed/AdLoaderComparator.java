/*
 * Orders ad loaders by their eCPM value wherever a raw Comparator is expected, such as when
 * sorting. The Comparator entry point casts both arguments and delegates to compareLoaders, which
 * turns each loader into a double and passes the pair to the inherited compare2.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {

    public int compareLoaders(AdLoader l1, AdLoader l2) {
        long currentTimeMillis = System.currentTimeMillis();
        double v2 = -1.0;
        // A null loader counts as eCPM -1.0, so it compares like a loader that reports -1.0
        // instead of throwing.
        double v1 = l1 != null ? l1.getEcpm() : -1.0;
        if (l2 != null) {
            v2 = l2.getEcpm();
        }
        // The same reference, including two nulls, returns 0 without calling compare2.
        if (l1 == l2) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711010429632L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(v1, v2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429632L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long currentTimeMillis = System.currentTimeMillis();
        // The casts mean any argument that is neither null nor an AdLoader throws
        // ClassCastException.
        int result = compareLoaders((AdLoader) o1, (AdLoader) o2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429632L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
