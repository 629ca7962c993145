/*
 * Wraps android.util.Log so that info, error, debug and warning messages are written only while a
 * static switch is on; the switch starts from the playOnMobileNetwork field of
 * VideoPlayerManager.getConfig(), read once at class initialization, and setDebugEnabled replaces
 * it afterwards.
 */
package unnamed;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "";
    private static boolean debugEnabled = VideoPlayerManager.getConfig().playOnMobileNetwork;

    private DebugLog() {
    }

    public static void logInfo(String logMsg) {
        if (!debugEnabled) {
            return;
        }

        Log.i(TAG, logMsg);
    }

    public static void logError(String logMsg) {
        if (!debugEnabled) {
            return;
        }

        Log.e(TAG, logMsg);
    }

    public static void logDebug(String logMsg) {
        if (!debugEnabled) {
            return;
        }

        Log.d(TAG, logMsg);
    }

    public static void logWarn(String logMsg) {
        if (!debugEnabled) {
            return;
        }

        Log.w(TAG, logMsg);
    }

    public static void setDebugEnabled(final boolean enabled) {
        debugEnabled = enabled;
    }
}
