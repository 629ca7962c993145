/*
 * Holds logging settings: DEBUG is a compile-time false, and the tag and prefix strings are
 * decoded once when the class is initialized.
 */
package unnamed;

public final class LogConfig3 {

    public static final boolean DEBUG = false;
    public static final String LOG_TAG = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    public static final String LOG_PREFIX = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
}
