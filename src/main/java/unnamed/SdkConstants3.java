/*
 * Fixed values: error code 30002, a debug switch off at compile time, and three string keys
 * computed once at class initialisation.
 */
package unnamed;

public final class SdkConstants3 {
    public static final int ERROR_CODE = 30002;

    public static final boolean DEBUG = false;

    public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
