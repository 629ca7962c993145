/*
 * Holds three string tokens built by StringDecoder when the class initializes, plus a fixed
 * version code and debug flag.
 */
package unnamed;

public final class AppConstants7 {
    public static final String PRIMARY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int VERSION_CODE = 30042;
    public static final boolean DEBUG_MODE = false;
}
