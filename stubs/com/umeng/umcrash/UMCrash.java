// Stand-in for Umeng crash (com.umeng.umcrash.UMCrash), which no registry serves.
// It keeps the version and callback it was given; it collects no crashes itself.
package com.umeng.umcrash;

public class UMCrash {

    public static String appVersion;
    public static UMCrashCallback callback;

    public static void setAppVersion(String version, String subVersion, String buildId) {
        appVersion = version + "/" + subVersion + "/" + buildId;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
