/*
 * Holds SDK-wide constants: an integer version code, a debug flag set to false, and three strings
 * produced by StringDecoder.
 */
package unnamed;

public final class SdkConstants {

    /**
     * sdk版本号
     */
    public static final int     VERSION_CODE       = 30002;

    /**
     * 此常量是用于调试的
     */
    public static final boolean DEBUG_ENABLED      = false;

    /**
     * These strings are computed when the class is first initialized, so they are not compile-time
     * constants and are not copied into callers' code.
     */
    public static final String  CONFIG_STRING_A    = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String  CONFIG_STRING_B    = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String  CONFIG_STRING_C    = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
