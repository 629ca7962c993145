/*
 * Build-time constants: a debug flag, a version code and three string settings, each produced once
 * by StringDecoder when the class is first initialized.
 */
package unnamed;

public final class AppConstants6 {

    public static final boolean DEBUG_MODE = false;

    public static final int VERSION_CODE = 30042;

    public static final String SETTING_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SETTING_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SETTING_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
