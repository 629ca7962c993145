/*
 * Holds app-wide constants: a debug switch, three strings built by StringDecoder.decode, and a
 * numeric success code.
 */
package unnamed;

/**
 * 应用常量设置。
 *
 */
public final class AppConstants2 {

    public static final boolean DEBUG = false;

    /**
     * Not compile-time constants, so each decode runs once, when the class is first initialized.
     */
    public static final String CONFIG_VALUE_A = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String CONFIG_VALUE_B = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String CONFIG_VALUE_C = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final int SUCCESS_CODE = 30042;
}
