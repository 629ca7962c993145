/*
 * Wraps an AdLoader so that loaders can be sorted by eCPM, highest first.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class EcpmComparableAd implements Comparable {
    public final AdLoader adLoader;

    public EcpmComparableAd(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public int compareTo(Object o) {
        // Casts without a type check, so an argument that is not an EcpmComparableAd throws
        // ClassCastException.
        return compareEcpm((EcpmComparableAd) o);
    }

    /**
     * Returns -1 when this loader's eCPM is higher, so an ascending sort puts the best-paying ad
     * first. For example, 3.5 against 2.0 gives -1. Equal eCPMs fall back to hash codes, so
     * distinct loaders rarely compare as 0, which keeps sorted sets from dropping them as
     * duplicates.
     */
    public int compareEcpm(EcpmComparableAd comparable) {
        // The same loader instance compares equal without reading its eCPM.
        if(this.adLoader == comparable.adLoader) {
            return 0;
        }
        double left = this.adLoader.getEcpm();
        double right = comparable.adLoader.getEcpm();
        // left > right
        if(left > right) {
            return -1;
            // left < right
        } else if(left < right) {
            return 1;
        }
        return Integer.compare(this.adLoader.hashCode(), comparable.adLoader.hashCode());
    }

    @Override
    public String toString() {
        // Builds a debug string from the loader's name, ad type, source, ad id and priority.
        return StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getName()
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getAdType()
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getAdSource()
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getConfigItem().getAdId()
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                + "}";
    }
}
