/*
 * Writes formatted debug and error messages under one fixed log tag and drops all of them while
 * the shared enabled flag is false.
 */
package unnamed;

import android.util.Log;

/**
 * 打印log
 */
public final class UpdateLog {
    private static final String TAG = "UpdatePluginLog";
    /**
     * Public and mutable, so any caller can switch logging off globally; when false, formatting is
     * skipped too.
     */
    public static boolean enabled = true;

    //打印Error log
    public static void logError(Throwable e, String textFormat, Object... args) {
        if (enabled) {
            Log.e(TAG, String.format(textFormat, args), e);
        }
    }

    //打印debug log
    public static void logDebug(String textFormat, Object... args) {
        if (enabled) {
            Log.d(TAG, String.format(textFormat, args));
        }
    }
}
