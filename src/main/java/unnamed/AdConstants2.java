/*
 * Holds a debug flag, a version threshold and three strings that StringDecoder decodes once when
 * the class initializes.
 */
package unnamed;

public final class AdConstants2 {

    public static final boolean DEBUG = false;

    public static final int MIN_VERSION_CODE = 1000200;

    /**
     * The decoding runs during static initialization, so an exception thrown here surfaces when
     * the class first loads.
     */
    public static final String TEXT_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
