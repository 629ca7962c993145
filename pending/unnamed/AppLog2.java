package unnamed;

import android.util.Log;

public class AppLog2 {
    public static final boolean ENABLED;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logWarn(final String s) {
        if (AppLog2.ENABLED) {
            Logger.warn(s);
        }
    }

    public static void logDebug(final String s) {
        if (AppLog2.ENABLED) {
            Logger.debug(s);
        }
    }

    public static void logError(final String s) {
        if (AppLog2.ENABLED) {
            Log.e(AppLog2.TAG, s);
        }
    }

    public static void logInfo(final String s) {
        if (AppLog2.ENABLED) {
            Logger.info(s);
        }
    }

    static {
        ENABLED = FeatureFlags2.isPauseEnabled();
    }
}
