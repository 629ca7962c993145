/*
 * Main-thread helpers: an activity liveness check and a main-looper Handler that is created
 * lazily.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ThreadUtils3 {

    private static Handler mainHandler;

    public static boolean isActivityAlive(Activity activity) {
        // Returns false for a null activity or for one whose isFinishing returns true.
        return null != activity && !activity.isFinishing();
    }

    public static Handler getMainHandler() {
        // Built on the first request and cached in the static field for later calls.
        if (null == mainHandler) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

}
