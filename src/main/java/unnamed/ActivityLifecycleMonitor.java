/*
 * Tracks every activity of the app through one process-wide instance, once
 * registerLifecycleCallbacks has been called with the Application. A count of started activities
 * tells when the app moves between foreground and background. On returning to the foreground after
 * a long enough gap, it may open a route through ARouter without animation. On going to the
 * background, it may schedule delayed work and a repeating 10-second tick. Create, destroy and
 * resume events keep ActivityStack up to date. Both transitions are reported to the feature
 * component service.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleMonitor {
    /************************* 静态核心 *****************************/
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized; the outer static field copies this
         * reference, so both getInstance methods return the same object.
         */
        private static final ActivityLifecycleMonitor instance = new ActivityLifecycleMonitor();

        private SingletonHolder() {}

        public static ActivityLifecycleMonitor getInstance() {
            return instance;
        }
    }

    private static final ActivityLifecycleMonitor instance = SingletonHolder.getInstance();

    public static ActivityLifecycleMonitor getInstance() {
        return instance;
    }

    /**
     * Filled once in the static initializer; isExcludedActivity checks it first, matching exactly
     * against getLocalClassName.
     */
    private static final List<String> excludedActivities = new ArrayList<>();
    static {
        excludedActivities.add(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
    }

    /************************* 成员变量 *****************************/
    private int startedCount;
    /**
     * Starts at construction time and is overwritten on each transition from zero started
     * activities to one.
     */
    private long lastStartTime = System.currentTimeMillis();
    /**
     * A value of -1 means no background period is waiting to be checked. It is set when the last
     * activity stops, and cleared after the foreground check or when MainActivity is created.
     */
    private long lastStopTime = -1;

    /**
     * Posted to the serial queue on each foreground transition and, after a delay, to the
     * background queue on each background transition.
     */
    private Runnable pendingTask = () -> {};
    /**
     * Only ever increased, by 10 per tick in onCheckTick.
     */
    private int idleCounter = 0;
    /**
     * Re-posts itself through onCheckTick, so once started it repeats every 10 seconds until the
     * next foreground transition removes it.
     */
    private Runnable checkTask = () -> onCheckTick();

    /************************* 初始化 *****************************/
    private ActivityLifecycleMonitor() {}

    /************************* 对外方法 *****************************/
    public void registerLifecycleCallbacks(Application app) {
        // Each call adds a new listener, so calling this twice would count every start and stop
        // twice.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                String infoMsg = StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                String className = activity.getLocalClassName();
                // Only activities whose local class name contains one of two substrings go onto
                // ActivityStack. A match with the main activity class name returns early, which
                // also skips the MainActivity handling below.
                if (className.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        className.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getMainComponentProvider().getMainActivityClassName(),
                            className)) {
                        // 主界面
                        return;
                    }
                    ActivityStack.getInstance().push(activity);
                }
                // Clearing lastStopTime here means the next start is not treated as a return from
                // the background.
                if (activity instanceof MainActivity) {
                    lastStopTime = -1;
                    if (!AppPrefs.getInstance().isFlagOffByDefault()) {
                        AppInitializer.getInstance().enableTracking();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                String infoMsg = StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Called for every destroyed activity, including ones that were never pushed.
                ActivityStack.getInstance().remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                String infoMsg = StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // The count goes from 0 to 1 only when the app becomes visible. For example, A
                // starts (1), B starts (2), A stops (1): no transition happens.
                startedCount++;
                if (startedCount == 1) {
                    UsageTimer.getInstance().onComplete();
                    lastStartTime = System.currentTimeMillis();
                    if (lastStopTime != -1) {
                        String cName = StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + isExcludedActivity(activity);
                        boolean exclude = isExcludedActivity(activity);
                        if (!exclude) {
                            // The cached value is in seconds, so 30 becomes 30000 ms. A negative
                            // value falls back to DeviceInfo4.timeField, while 0 lets any gap
                            // pass.
                            long intervalT = AppPrefs.getInstance().getCachedInt() * 1000L;
                            if (intervalT < 0) {
                                intervalT = DeviceInfo4.timeField;
                            }
                            // Example: a stop at time 0 and a start 40000 ms later with an
                            // interval of 30000 passes the gap test, because 40000 > 30000. The
                            // route opens only if both preference checks also hold and the service
                            // does not ask to skip.
                            if (lastStartTime - lastStopTime > intervalT &&
                                    AppPrefs.getInstance().isSwitchEnabled() &&
                                    AppPrefs.getInstance().isFlagOffByDefault()) {
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{});
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getFeatureComponentproviderService().shouldSkipSplash()) {
                                    ARouter.getInstance().build(StringDecoder.decode(
                                            new byte[]{}, new byte[]{})).withTransition(0, 0)
                                            .navigation(activity);
                                }
                            }
                        }
                        // Reset whether or not the activity was excluded, so each background
                        // period is checked at most once.
                        lastStopTime = -1;
                    }
                    ThreadUtils4.postSerial(pendingTask);
                    // Cancels the repeating tick. A background-delayed pendingTask that is already
                    // posted is not removed here.
                    ThreadUtils4.removeMainCallbacks(checkTask);

                    // Foreground is reported only for activities that are not excluded, while
                    // background is always reported.
                    if (!isExcludedActivity(activity)) {
                        ComponentManager.Companion.getInstance().getFeatureComponentproviderService()
                                .onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStack.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                String infoMsg = StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // Reaching 0 means no activity is between onStart and onStop any more.
                startedCount--;
                if (startedCount == 0) {
                    UsageTimer.getInstance().onPrepare();
                    lastStopTime = System.currentTimeMillis();
                    // Reads a boolean that defaults to false and a delay in seconds that defaults
                    // to 0, so with nothing stored no delayed work is scheduled.
                    SharedPrefsHelper prefs = SharedPrefsHelper.openSecondPrefs(
                            AppHelper.getApplication());
                    boolean manualOff = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            false);
                    int delaySeconds = prefs.getInt(StringDecoder.decode(
                            new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    String cName = StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + manualOff + delaySeconds;
                    if (!manualOff &&
                            !AppPrefs.getInstance().isEnabledByComponent() && delaySeconds > 0) {
                        // The delay is converted to milliseconds with int arithmetic, so 5 becomes
                        // 5000. The tick starts 10 seconds later and repeats.
                        ThreadUtils4.postBackgroundDelayed(pendingTask, delaySeconds * 1000);
                        ThreadUtils4.postMainDelayed(checkTask, 10 * 1000);
                    }

                    ComponentManager.Companion.getInstance().getFeatureComponentproviderService()
                            .onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    /************************* 事件回调 *****************************/
    private void onCheckTick() {
        // Adding 10 matches the 10-second re-post, so the counter grows by the number of seconds
        // of ticks that have run.
        idleCounter += 10;
        StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String infoMsg = StringDecoder.decode(
                new byte[]{}, new byte[]{}) + idleCounter;
        ThreadUtils4.postMainDelayed(checkTask, 10 * 1000);
    }

    /************************* 私有方法 *****************************/
    private boolean isExcludedActivity(Activity activity) {
        // An exact match in the list wins first. Otherwise, a full class name containing
        // DeviceInfo4.biometricInfo is decided by a static boolean method reached by reflection.
        if (excludedActivities.contains(activity.getLocalClassName())) {
            return true;
        } else {
            // 通过反射调用外部类的静态方法进行判断
            if (activity.getClass().getName().contains(DeviceInfo4.biometricInfo)) {
                try {
                    // Any exception, such as a missing class or method, or a failed invoke or
                    // unboxing, is printed and treated as not excluded.
                    Class clazz = Class.forName(DeviceInfo4.usbInfo);
                    Method method = clazz.getMethod(StringDecoder.decode(
                            new byte[]{}, new byte[]{}), Activity.class);
                    return (boolean) method.invoke(null, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return false;
        }
    }
}
