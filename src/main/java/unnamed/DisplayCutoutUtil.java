package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Display cutout (notch) window helpers.
 */
public class DisplayCutoutUtil {

    public static final int FLAG_LAYOUT_IN_SCREEN    = 256;
    public static final int FLAG_LAYOUT_NO_LIMITS    = 512;
    public static final int FLAG_FULLSCREEN          = 1024;

    // Cached cutout height (-1 = not yet queried)
    private static int cachedCutoutHeight = -1;

    /**
     * Check if device has a display cutout (notch/punch-hole).
     * Delegates to {@link CutoutHelper#hasCutoutActivity(android.app.Activity)}.
     *
     * @param act the activity
     * @return true if the device has a known display cutout
     */
    public static boolean hasCutout(Activity act) {
        return CutoutHelper.hasCutoutActivity(act);
    }

    /**
     * Get the display cutout height in pixels, queried once and cached.
     * Delegates to {@link CutoutHelper#getActivityTopInset(android.app.Activity)}.
     *
     * @param act the activity
     * @return cutout height in pixels, or 0 if the activity is null
     */
    public static int getCutoutHeight(Activity act) {
        if (act == null) return 0;
        if (cachedCutoutHeight == -1) {
            cachedCutoutHeight = CutoutHelper.getActivityTopInset(act);
        }
        return cachedCutoutHeight;
    }

    /**
     * Apply all display-cutout configuration for the given activity.
     *
     * @param act the activity to configure
     */
    public static void applyDisplayCutout(Activity act) {
        enableCutoutForActivity(act);
        applyLegacyFlagsForActivity(act);
    }

    /**
     * Enable layoutInDisplayCutoutMode on the activity's window (API 28+ only).
     *
     * @param activity the activity whose window should be configured
     */
    public static void enableCutoutForActivity(Activity activity) {
        enableCutoutLayout(activity.getWindow());
    }

    /**
     * Applies the API 26-27 window fix to the activity's window.
     *
     * @param activity the activity whose window should be configured
     */
    public static void applyLegacyFlagsForActivity(Activity activity) {
        applyLegacyWindowFlags(activity.getWindow());
    }

    /**
     * Applies the API 26-27 window fix to the window.
     *
     * @param window the window to configure
     */
    public static void applyLegacyWindowFlags(Window window) {
        applyOreoTranslucencyFix(window);
    }

    /**
     * Enable layoutInDisplayCutoutMode on the window (API 28+ only).
     *
     * @param window the window to configure
     */
    public static void enableCutoutLayout(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    /**
     * On API 26-27, for one device brand and property value, invokes a
     * Window method with the flags 0x300 via reflection.
     *
     * @param window the window to configure
     */
    public static void applyOreoTranslucencyFix(Window window) {
        if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) {
            return;
        }
        if (!Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        String propertyValue = invokeStaticString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!propertyValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        try {
            Method m = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            m.invoke(window, 0x300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reflection helper: calls a static (String, String) method of a class
     * looked up by name.
     *
     * @param key        the first argument
     * @param defaultVal the second argument, also the fallback value
     * @return the method's result, or defaultVal on failure
     */
    private static String invokeStaticString(String key, String defaultVal) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            Method get = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) get.invoke(clazz, key, defaultVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultVal;
    }
}
