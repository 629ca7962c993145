/*
 * Tracks which registered ad slots match activities as they are created, and keeps small
 * duplicate-detection state for values and touch coordinates. registerPatterns stores substring
 * patterns per ad key, and these are tested against each activity's local class name.
 * onActivityCreated marks every matching key as pending, and discardPending consumes that mark
 * together with the key's patterns. recordTouch raises a sticky repeat flag that, like the set of
 * wrapped class names, is cleared in onActivityDestroyed. wrapDecorView moves a matching
 * activity's decor children into a ProxyAdFrameLayout once per class name.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * activity广告 追踪器
 */
public class ActivityAdTracker implements Application.ActivityLifecycleCallbacks {
    private ActivityAdTracker() {}
    private final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Local class names of activities already wrapped; wrapDecorView skips names found here, and
     * resetActivity removes the name when the activity is destroyed.
     */
    public HashSet<String> wrappedActivities = new HashSet<>();
    /**
     * Coordinates from the previous recordTouch call, compared against the next one.
     */
    private float lastX;
    private float lastY;
    /**
     * Sticky: once recordTouch sets it, it stays true until any activity is destroyed.
     */
    private boolean positionRepeated;
    /**
     * Ad keys whose patterns matched a created activity; filled by markPendingFor, consumed by
     * discardPending, and cleared for a key when registerPatterns re-registers it.
     */
    private HashSet<String> pendingKeys = new HashSet<>();
    /**
     * Ad key to substring patterns matched against Activity.getLocalClassName().
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityPatterns = new ConcurrentHashMap<>();

    /**
     * Per key, the values seen so far by addUniqueValue.
     */
    private ConcurrentHashMap<String, HashSet<String>> keyToValues = new ConcurrentHashMap<>();

    // 单例模式
    private static volatile ActivityAdTracker sInstance;
    /**
     * Lazily creates the single shared instance under the class lock.
     */
    public static ActivityAdTracker getInstance() {

        ActivityAdTracker tempInstance = sInstance;

        if (null == tempInstance) {
            synchronized (ActivityAdTracker.class) {

                if (null == tempInstance) {
                    tempInstance = new ActivityAdTracker();
                    sInstance = tempInstance;
                }
            }
        }

        return tempInstance;
    }



    /**
     * 注册广告位对应的activity匹配规则
     *
     * @param adKey             广告位置
     * @param activityPatterns  activity匹配规则列表
     */
    public void registerPatterns(String adKey, ArrayList<String> activityPatterns) {

        try {

            // Re-registering drops any pending mark, so a later match must come from an activity
            // created after this call.
            pendingKeys.remove(adKey);

            // Replaces any earlier pattern list for the key; a null list makes
            // ConcurrentHashMap.put throw, and the catch swallows it.
            this.activityPatterns.put(adKey, activityPatterns);

        } catch (Exception ignored) {}
    }


    public boolean isPositionRepeated() {

        return positionRepeated;
    }

    // 返回该值是否已经记录过
    public boolean addUniqueValue(String key, String value) {

        // Null or empty values are neither recorded nor reported as duplicates.
        if (TextUtils.isEmpty(value)) {

            return false;
        }

        try {

            HashSet<String> valueSet = keyToValues.get(key);

            // First value for a key is stored and falls through to return false.
            if (valueSet == null) {

                HashSet<String> set = new HashSet<>();

                set.add(value);

                keyToValues.put(key, set);

            } else {

                // HashSet.add returns false when the value is already present, so adding "x" twice
                // under one key returns false, then true.
                boolean isExist = !valueSet.add(value);

                return isExist;
            }
        } catch (Throwable ignored) {}

        return false;
    }

    // 与上次坐标完全相同(且不为0)时标记为重复
    public void recordTouch(float x, float y) {

        // Zero coordinates never count: (5,5) twice sets the flag, (0,3) twice does not.
        if (lastX == x && lastY == y && x != 0 && y != 0) {

            positionRepeated = true;
        }

        lastX = x;

        lastY = y;
    }



    public boolean discardPending(String adKey) {

        try {

            // Returns false only when the key was not pending; otherwise both the mark and the
            // key's patterns are removed, so the key needs registerPatterns again to match later
            // activities.
            if (pendingKeys.contains(adKey)) {

                pendingKeys.remove(adKey);

                activityPatterns.remove(adKey);
            } else {

                return false;
            }

        } catch (Exception ignored) {}

        return true;
    }


    // 判断当前activity是不是与注册广告位表匹配
    private void markPendingFor(Activity activity) {

        ConcurrentHashMap<String, ArrayList<String>> pendingPatterns = activityPatterns;

        for (Map.Entry<String, ArrayList<String>> entry : pendingPatterns.entrySet()) {

            ArrayList<String> patterns = entry.getValue();

            if (patterns != null) {

                for (String pattern : patterns) {

                    // Substring match, so pattern "Splash" matches a local class name such as
                    // "ui.SplashActivity".
                    if (activity.getLocalClassName().contains(pattern)) {

                        pendingKeys.add(entry.getKey());
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        try {

            markPendingFor(activity);

        } catch (Exception ignored) {}

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    private void resetActivity(Activity activity) {

        String key = activity.getLocalClassName();

        // The repeat flag is shared, so destroying any activity clears it.
        positionRepeated = false;

        wrappedActivities.remove(key);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        try {

            resetActivity(activity);

        } catch (Exception ignored) {}

    }


    // 把匹配的activity的decorView子视图移入ProxyAdFrameLayout
    private void wrapDecorView(Activity activity) {

        boolean shouldWrap = false;

        String className = activity.getLocalClassName();

        for(ArrayList<String> patterns: activityPatterns.values()) {

            if (patterns != null) {

                for(String pattern: patterns) {

                    if (activity.getLocalClassName().contains(pattern)) {

                        shouldWrap = true;

                        break;
                    }
                }

                if (shouldWrap) {

                    break;
                }
            }
        }
        // No registered pattern matches this class name, so the decor is left untouched.
        if (!shouldWrap) {


            return;
        }

        if (wrappedActivities.contains(className)) {


            return;
        }

        Window window = activity.getWindow();

        if (window != null) {

            ViewGroup decor = (ViewGroup) window.getDecorView();

            if (decor != null) {

                ProxyAdFrameLayout visibilityAwareDecorLayout = new ProxyAdFrameLayout(activity);

                // Walking from the last index keeps the remaining indices valid while children are
                // removed; each child must leave decor before addView, since a view can have only
                // one parent.
                for (int i = decor.getChildCount() - 1; i >= 0; i--) {

                    View child = decor.getChildAt(i);

                    if (child != null) {

                        decor.removeView(child);

                        visibilityAwareDecorLayout.addView(child);
                    }
                }

                decor.addView(visibilityAwareDecorLayout);
            }
        }

        // Recorded even when the window or decor is null, so the class is not tried again until an
        // instance is destroyed.
        wrappedActivities.add(className);

    }

}
