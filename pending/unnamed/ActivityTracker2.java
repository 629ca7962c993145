/*
 * Tracks which activity is current and whether the app is in the foreground, from the Android
 * activity lifecycle callbacks. Create, start and resume each pass the activity to
 * updateCurrentActivity. That method keeps a static weak reference, which getCurrentActivity reads
 * without needing an instance. Starts and stops move a counter: going from 0 to 1 starts the
 * foreground work and posts StateEvent(1) on EventBus, and going from 1 to 0 posts StateEvent(2).
 * Each count change is also passed to an optional ActivityWatcher built from configuration. The
 * fields are not synchronized, so they rely on Android calling lifecycle callbacks on the main
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be registered through Application.registerActivityLifecycleCallbacks before the first
 * activity starts. Otherwise a stop with no matching start takes startedCount to -1, and the next
 * start reaches only 0, so the foreground branch never runs.
 */
public final class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance shares the same current activity. Weak, so an activity can still
     * be garbage collected if its destroy callback is never seen here.
     */
    private static WeakReference<Activity> currentActivityRef;
    private boolean firstLaunch = true;
    /**
     * Null when no configuration string is given; every use below checks for null first.
     */
    private final ActivityWatcher watcher;
    /**
     * Counts activities between onActivityStarted and onActivityStopped. When A opens B, B starts
     * (2) before A stops (1), so the count never hits 0 during the switch.
     */
    private int startedCount = 0;

    public ActivityTracker2(AppConfig appConfig) {
        // A null appConfig is treated like an empty configuration, which leaves the watcher null.
        String watcherConfig = appConfig == null ? null : appConfig.getWatcherConfig();
        this.watcher = TextUtils.isEmpty(watcherConfig) ? null : new ActivityWatcher(watcherConfig);
    }

    private void updateCurrentActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivityRef;
        // A different activity makes the old reference get cleared, so the check below sees null
        // and binds the new one. The same activity leaves the reference as it is, so the repeated
        // calls from create, start and resume allocate nothing.
        if (weakReference != null && weakReference.get() != activity) {
            currentActivityRef.clear();
        }
        WeakReference<Activity> weakReference2 = currentActivityRef;
        // Also rebinds when the earlier activity has already been garbage collected and get()
        // returns null.
        if (weakReference2 == null || weakReference2.get() == null) {
            currentActivityRef = new WeakReference<>(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Activity getCurrentActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivityRef;
        // Null before any activity has been recorded, after the held activity was destroyed, or
        // after it was collected.
        Activity activity = weakReference == null ? null : weakReference.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        ActivityWatcher activityWatcher = this.watcher;
        if (activityWatcher != null) {
            activityWatcher.onActivityResumed(activity);
        }
        if (this.firstLaunch) {
            this.firstLaunch = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivityRef;
        // Clears only when the destroyed activity is the one held, so destroying an activity in
        // the background keeps the reference to the visible one.
        if (weakReference != null && weakReference.get() == activity) {
            currentActivityRef.clear();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // Runs after the reference is updated, so anything it reaches through getCurrentActivity
        // sees this activity.
        PolicyChecker.showPolicyIfNeeded(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // Incremented before the check, so the first start gives i == 1.
        int i = this.startedCount + 1;
        this.startedCount = i;
        // First started activity: the app came to the foreground
        if (i == 1) {
            // The order is: foreground notification, then the event post, then clearing the
            // UserService session.
            AppLifecycleManager.getInstance().onAppForeground();
            EventBus.getDefault().post(new StateEvent(1));
            ServiceLocator.get(UserService.class).clearSession();
        }
        ActivityWatcher activityWatcher = this.watcher;
        if (activityWatcher != null) {
            // Gets the count after the increment, for example 1 on the first start.
            activityWatcher.onActivityStarted(activity, i);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // There is no lower bound, so a stop with no matching start makes the count negative.
        int i = this.startedCount - 1;
        this.startedCount = i;
        // No started activity left: the app went to the background
        if (i == 0) {
            EventBus.getDefault().post(new StateEvent(2));
        }
        ActivityWatcher activityWatcher = this.watcher;
        if (activityWatcher != null) {
            // Gets the count after the decrement, which is 0 when the app has just gone to the
            // background.
            activityWatcher.onActivityStopped(activity, this.startedCount);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
