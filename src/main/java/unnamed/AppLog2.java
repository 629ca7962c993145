/*
 * A logging facade whose four methods do nothing unless ENABLED is true. ENABLED is read once, at
 * class load, from FeatureFlags2.isPauseEnabled(). Errors go straight to android.util.Log.e, while
 * the other levels go through LogUtil under the same tag.
 */
package unnamed;

import android.util.Log;

public class AppLog2 {
    public static final boolean ENABLED;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logWarn(final String s) {
        if (AppLog2.ENABLED) {
            LogUtil.warn(TAG, s);
        }
    }

    public static void logDebug(final String s) {
        if (AppLog2.ENABLED) {
            LogUtil.debugChunked(TAG, s);
        }
    }

    public static void logError(final String s) {
        if (AppLog2.ENABLED) {
            Log.e(AppLog2.TAG, s);
        }
    }

    public static void logInfo(final String s) {
        if (AppLog2.ENABLED) {
            LogUtil.infoSimple(TAG, s);
        }
    }

    static {
        ENABLED = FeatureFlags2.isPauseEnabled();
    }
}
