/*
 * Holds either a primary or a fallback ad source; each constructor sets one field and leaves the
 * other null.
 */
package unnamed;

public class AdSourcePair {

    public PrimaryAdSource primarySource;
    public FallbackAdSource fallbackSource;

    public AdSourcePair(PrimaryAdSource primarySource) {
        this.primarySource = primarySource;
    }

    public AdSourcePair(FallbackAdSource fallbackSource) {
        this.fallbackSource = fallbackSource;
    }
}
