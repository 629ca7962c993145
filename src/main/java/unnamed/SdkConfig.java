/*
 * Holds compile-time SDK constants: a debug switch, a numeric version code and three string keys
 * built by StringDecoder when the class is initialised.
 */
package unnamed;

public final class SdkConfig {

    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 3020000;
    public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
