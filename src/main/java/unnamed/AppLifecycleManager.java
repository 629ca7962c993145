/*
 * Singleton lifecycle callback that, once register is called with the Application, counts started
 * activities and flips a background flag. The flag starts true, so before any activity starts the
 * app reads as background. onAppForeground and onAppBackground are public and can also set the
 * flag directly, apart from the count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用前后台状态：按已启动的 Activity 计数
 */
public class AppLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static final AppLifecycleManager INSTANCE = new AppLifecycleManager();
    private boolean background = true;
    private int startedCount;

    public static AppLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void onAppForeground() {
        background = false;
    }

    public void onAppBackground() {
        background = true;
    }

    public boolean isBackground() {
        return background;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Pre-increment: going from 0 to 1 marks the move into foreground. A second activity
        // starting makes the count 2 and changes nothing.
        if (++startedCount == 1) {
            onAppForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the stop that brings the count back to 0 marks the app as background. An activity
        // switch starts the new one before stopping the old, so the count stays above 0.
        if (--startedCount == 0) {
            onAppBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
