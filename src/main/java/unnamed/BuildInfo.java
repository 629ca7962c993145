/*
 * Compile-time constants describing the library build: version name and code, debug flag, build
 * type, flavor and package name.
 */
package unnamed;

/**
 * Being static final constant expressions, these values are inlined into callers at compile time.
 */
public final class BuildInfo {
    /**
     * 	库的版本名称
     */
    public static final String VERSION_NAME = "1.0";
    /**
     * 	库的版本号
     */
    public static final int VERSION_CODE = -1;
    /**
     * 	是不是DEBUG
     */
    public static final boolean DEBUG = false;
    /**
     * 	库的构建类型
     */
    public static final String BUILD_TYPE = "release";
    /**
     * 	库的变体
     */
    public static final String FLAVOR = "";
    /**
     * 	包名
     */
    public static final String LIBRARY_PACKAGE = "com.liulishuo.filedownloader";
    /**
     * 	包名(老的)
     */
    @Deprecated
    public static final String LIBRARY_PACKAGE_LEGACY = "com.liulishuo.filedownloader";

}
