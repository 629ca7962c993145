/*
 * Compile-time constants for a non-debug release build of a layout library, version code 1 and
 * name 1.0.
 */
package unnamed;

public final class RefreshBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.scwang.smartrefresh.layout";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String EMPTY = "";
}
