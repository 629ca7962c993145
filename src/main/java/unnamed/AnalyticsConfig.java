/*
 * Holds compile-time settings: a debug switch set to false, a data version of 30001, and three
 * strings decoded once when the class is initialised.
 */
package unnamed;

public final class AnalyticsConfig {
    public static final boolean DEBUG_MODE = false;
    public static final int DATA_VERSION = 30001;
    public static final String SERVER_URL =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME =
            StringDecoder.decode(new byte[]{}, new byte[]{});
}
