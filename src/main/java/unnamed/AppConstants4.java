/*
 * Two strings produced by StringDecoder.decode when the class loads, plus a compile-time debug
 * flag.
 */
package unnamed;

public final class AppConstants4 {

    public static final String STRING_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_MODE = false;

}
