/*
 * Build constants: debug off, a fixed version code, and three key strings each produced by
 * StringDecoder.decode when the class loads.
 */
package unnamed;

public final class BuildConfig6 {
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 3010208;
  public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String TERTIARY_KEY = StringDecoder.decode(new byte[]{},
          new byte[]{});
}
