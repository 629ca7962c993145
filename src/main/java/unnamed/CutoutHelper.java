/*
 * Works out whether the screen has a display cutout and how many pixels each edge must be inset to
 * stay clear of it, for a View or an Activity. On API 28 and later it reads the platform
 * DisplayCutout from the root WindowInsets. Earlier versions use a vendor-specific probe picked by
 * RomDetector checks, with fixed or reflected sizes. Results live in static caches: one cutout
 * flag, one notch size and one inset Rect per display rotation, with the side Rects dropped when a
 * vendor setting changes. Every inset getter checks for a cutout first and returns 0 when there is
 * none.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class CutoutHelper {
    private static final int FLAG_VALUE = 32;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PROPERTY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null means not yet known; the View and Activity checks share it, so whichever call fills it
     * first decides the answer for both.
     */
    private static Boolean cachedHasCutout = null;
    /**
     * Filled once by getNotchSize, even when the reflective lookup fails.
     */
    private static int[] cachedNotchSize = null;
    /**
     * Per-rotation inset caches, built lazily by getRotatedInsets: Top holds rotation 0 and any
     * unrecognized value, Left rotation 1, Bottom rotation 2, Right rotation 3.
     */
    private static Rect cachedRectBottom = null;
    private static Rect cachedRectLeft = null;
    private static Rect cachedRectRight = null;
    private static Rect cachedRectTop = null;
    /**
     * Last value seen from DisplayUtils.isSecureSettingDisabled, kept only on the
     * isBrandMatchingPair2 path; the rotation 1 and 3 builders read it.
     */
    private static Boolean cachedHasNotch = null;

    /**
     * True only when RomDetector reports one of the two vendor matches tested here and a cutout is
     * present; when neither vendor matches, the cutout check is skipped.
     */
    public static boolean shouldUseViewCutout(View view) {
        return (RomDetector.isManufacturerMatch() || RomDetector.isBrandMatchingPair1()) && hasCutoutForView(view);
    }

    public static boolean hasCutoutForView(View view) {
        // On API 28+, null root insets (for example on a view not yet attached) return false
        // without caching, so a later call can try again.
        if (cachedHasCutout == null) {
            if (isAndroidPOrLater()) {
                if (!initCutoutCache(view)) {
                    return false;
                }
            } else {
                // Before API 28 the vendor probe result is cached for the life of the process.
                cachedHasCutout = Boolean.valueOf(isNotchDevice(view.getContext()));
            }
        }
        return cachedHasCutout;
    }

    /**
     * Same logic as hasCutoutForView, but reads insets from the activity's decor view and returns
     * false without caching when the window or decor view is missing.
     */
    public static boolean hasCutoutActivity(Activity activity) {
        if (cachedHasCutout == null) {
            if (isAndroidPOrLater()) {
                Window window = activity.getWindow();
                if (window == null) {
                    return false;
                }
                View decorView = window.getDecorView();
                if (decorView == null || !initCutoutCache(decorView)) {
                    return false;
                }
            } else {
                cachedHasCutout = Boolean.valueOf(isNotchDevice(activity));
            }
        }
        return cachedHasCutout;
    }

    public static boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= 28;
    }

    /**
     * Records whether the root insets carry a DisplayCutout; returns false and leaves the cache
     * null when the insets are not yet available.
     */
    @TargetApi(28)
    private static boolean initCutoutCache(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets != null) {
            cachedHasCutout = Boolean.valueOf(rootWindowInsets.getDisplayCutout() != null);
            return true;
        }
        return false;
    }

    /**
     * Tries the vendor probes in a fixed order and uses only the first RomDetector check that
     * matches; a device that matches none is reported as having no notch.
     */
    public static boolean isNotchDevice(Context context) {
        if (RomDetector.isBrandMatchingPair2()) {
            return hasNotchViaStaticMethod(context);
        }
        if (RomDetector.isBrandMatchingPair1()) {
            return hasNotchViaReflection(context);
        }
        if (RomDetector.isBrandMatch()) {
            return hasSystemNotchFeature(context);
        }
        if (RomDetector.isManufacturerMatch()) {
            return hasNotchSystemProperty(context);
        }
        return false;
    }

    /**
     * Loads a class by name and reflectively invokes one of its no-argument methods; a missing
     * class, a missing method or any other failure is logged and yields false.
     */
    public static boolean hasNotchViaStaticMethod(Context context) {
        boolean z = false;
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            z = ((Boolean) loadClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(loadClass)).booleanValue();
        } catch (ClassNotFoundException unused) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchMethodException unused2) {
            Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception unused3) {
            Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Scans the loaded class's declared methods for the first whose name matches without regard to
     * case, invokes it with the integer 32 and stops there; if no method matches or any step
     * throws, the result stays false.
     */
    public static boolean hasNotchViaReflection(Context context) {
        boolean z = false;
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method[] declaredMethods = loadClass.getDeclaredMethods();
            if (declaredMethods != null) {
                int i = 0;
                while (true) {
                    if (i < declaredMethods.length) {
                        Method method = declaredMethods[i];
                        if (method.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{45, 50, 48, 49, 53, 51, 57, 57, 54, 54, 49}))) {
                            z = ((Boolean) method.invoke(loadClass, 32)).booleanValue();
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
            }
        } catch (ClassNotFoundException unused) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception unused2) {
            Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * True only if the package manager reports that the platform declares the named system
     * feature.
     */
    public static boolean hasSystemNotchFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reflectively calls a static (String, int) method with PROPERTY_KEY and a default of 0. The
     * device counts as notched only when the call returns exactly 1; any exception prints a stack
     * trace and yields false.
     */
    @SuppressLint({"PrivateApi"})
    public static boolean hasNotchSystemProperty(Context context) {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, Integer.TYPE);
            declaredMethod.setAccessible(true);
            return ((Integer) declaredMethod.invoke(null, PROPERTY_KEY, 0)).intValue() == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fixed height of 27 dp converted to pixels; the isBrandMatchingPair1 inset builders use it
     * instead of querying the device.
     */
    public static int getCutoutHeight(Context context) {
        return DisplayUtils.dipToPx(context, 27);
    }

    public static int getCutoutWidth(Context context) {
        return DisplayUtils.dipToPx(context, 100);
    }

    /**
     * Looks up the dimension by resource name and falls back to DisplayUtils when the identifier
     * is 0, meaning not found.
     */
    public static int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return DisplayUtils.getStatusBarHeight(context);
    }

    /**
     * Unlike getStatusBarHeight, this has no fallback: -1 means the resource was not found.
     */
    public static int getNavigationBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return -1;
    }

    /**
     * Seeds the cache with {0, 0} before the reflective call, so a failure leaves a zero size
     * cached and the lookup is never retried. The rotation builders use element 1 as the notch
     * inset.
     */
    public static int[] getNotchSize(Context context) {
        if (cachedNotchSize == null) {
            cachedNotchSize = new int[]{0, 0};
            try {
                Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedNotchSize = (int[]) loadClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(loadClass);
            } catch (ClassNotFoundException unused) {
                Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (NoSuchMethodException unused2) {
                Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception unused3) {
                Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return cachedNotchSize;
    }

    /**
     * Each edge getter returns 0 without computing any insets when hasCutoutForView is false.
     */
    public static int getViewTopInset(View view) {
        if (!hasCutoutForView(view)) {
            return 0;
        }
        return getViewInsets(view).top;
    }

    public static int getViewBottomInset(View view) {
        if (!hasCutoutForView(view)) {
            return 0;
        }
        return getViewInsets(view).bottom;
    }

    public static int getViewLeftInset(View view) {
        if (!hasCutoutForView(view)) {
            return 0;
        }
        return getViewInsets(view).left;
    }

    public static int getViewRightInset(View view) {
        if (!hasCutoutForView(view)) {
            return 0;
        }
        return getViewInsets(view).right;
    }

    /**
     * The activity variants check hasCutoutActivity first and, on API 28+, take their insets from
     * the activity's decor view.
     */
    public static int getActivityTopInset(Activity activity) {
        if (!hasCutoutActivity(activity)) {
            return 0;
        }
        return getActivityInsets(activity).top;
    }

    public static int getActivityBottomInset(Activity activity) {
        if (!hasCutoutActivity(activity)) {
            return 0;
        }
        return getActivityInsets(activity).bottom;
    }

    public static int getActivityLeftInset(Activity activity) {
        if (!hasCutoutActivity(activity)) {
            return 0;
        }
        return getActivityInsets(activity).left;
    }

    public static int getActivityRightInset(Activity activity) {
        if (!hasCutoutActivity(activity)) {
            return 0;
        }
        return getActivityInsets(activity).right;
    }

    /**
     * On API 28+ this builds a fresh Rect from the live DisplayCutout on each call. Earlier
     * versions return the cached per-rotation Rect, which is shared, so callers must not modify
     * it.
     */
    private static Rect getViewInsets(View view) {
        if (isAndroidPOrLater()) {
            Rect rect = new Rect();
            fillSafeInsets(view, rect);
            return rect;
        }
        return getRotatedInsets(view.getContext());
    }

    private static Rect getActivityInsets(Activity activity) {
        if (isAndroidPOrLater()) {
            Rect rect = new Rect();
            fillSafeInsets(activity.getWindow().getDecorView(), rect);
            return rect;
        }
        return getRotatedInsets(activity);
    }

    // Insets are cached per display rotation
    private static Rect getRotatedInsets(Context context) {
        // For isBrandMatchingPair2 devices, if the secure setting changed since the last call,
        // only the left and right Rects are dropped. Only the rotation 1 and 3 builders read
        // cachedHasNotch, so the top and bottom Rects stay valid.
        if (RomDetector.isBrandMatchingPair2()) {
            boolean isSecureSettingDisabled = DisplayUtils.isSecureSettingDisabled(context);
            Boolean bool = cachedHasNotch;
            if (bool != null && bool.booleanValue() != isSecureSettingDisabled) {
                clearSideCaches();
            }
            // Must be assigned before any rotation 1 or 3 builder runs, because on this path those
            // builders unbox cachedHasNotch.
            cachedHasNotch = Boolean.valueOf(isSecureSettingDisabled);
        }
        // Display rotations 1, 2 and 3 map to the left, bottom and right caches; 0 and any other
        // value fall through to the top cache. Example: rotation 3 runs getRotation3Insets once
        // and returns that same Rect on later calls until the cache is cleared.
        int displayRotation = getDisplayRotation(context);
        if (displayRotation != 1) {
            if (displayRotation != 2) {
                if (displayRotation != 3) {
                    if (cachedRectTop == null) {
                        cachedRectTop = getRotation0Insets(context);
                    }
                    return cachedRectTop;
                }
                if (cachedRectRight == null) {
                    cachedRectRight = getRotation3Insets(context);
                }
                return cachedRectRight;
            }
            if (cachedRectBottom == null) {
                cachedRectBottom = getRotation2Insets(context);
            }
            return cachedRectBottom;
        }
        if (cachedRectLeft == null) {
            cachedRectLeft = getRotation1Insets(context);
        }
        return cachedRectLeft;
    }

    /**
     * Portrait: only the top edge is inset, using the size source of the first vendor check that
     * matches; a device that matches none gets an all-zero Rect.
     */
    private static Rect getRotation0Insets(Context context) {
        Rect rect = new Rect();
        if (RomDetector.isBrandMatchingPair1()) {
            rect.top = getCutoutHeight(context);
            rect.bottom = 0;
        } else if (RomDetector.isBrandMatch()) {
            rect.top = StatusBarUtils2.getStatusBarHeight(context);
            rect.bottom = 0;
        } else if (RomDetector.isBrandMatchingPair2()) {
            rect.top = getNotchSize(context)[1];
            rect.bottom = 0;
        } else if (RomDetector.isManufacturerMatch()) {
            rect.top = getStatusBarHeight(context);
            rect.bottom = 0;
        }
        return rect;
    }

    /**
     * Rotation 1 puts the inset on the left edge. On the isBrandMatchingPair2 path the inset is
     * the notch height only while cachedHasNotch is true, and 0 otherwise.
     */
    private static Rect getRotation1Insets(Context context) {
        Rect rect = new Rect();
        if (RomDetector.isBrandMatchingPair1()) {
            rect.left = getCutoutHeight(context);
            rect.right = 0;
        } else if (RomDetector.isBrandMatch()) {
            rect.left = StatusBarUtils2.getStatusBarHeight(context);
            rect.right = 0;
        } else if (RomDetector.isBrandMatchingPair2()) {
            if (cachedHasNotch.booleanValue()) {
                rect.left = getNotchSize(context)[1];
            } else {
                rect.left = 0;
            }
            rect.right = 0;
        } else if (RomDetector.isManufacturerMatch()) {
            rect.left = getStatusBarHeight(context);
            rect.right = 0;
        }
        return rect;
    }

    /**
     * Rotation 2 puts the inset on the bottom edge; here the pair2 path uses the notch height
     * without checking cachedHasNotch.
     */
    private static Rect getRotation2Insets(Context context) {
        Rect rect = new Rect();
        if (RomDetector.isBrandMatchingPair1()) {
            rect.top = 0;
            rect.bottom = getCutoutHeight(context);
        } else if (RomDetector.isBrandMatch()) {
            rect.top = 0;
            rect.bottom = StatusBarUtils2.getStatusBarHeight(context);
        } else if (RomDetector.isBrandMatchingPair2()) {
            int[] notchSize = getNotchSize(context);
            rect.top = 0;
            rect.bottom = notchSize[1];
        } else if (RomDetector.isManufacturerMatch()) {
            rect.top = 0;
            rect.bottom = getStatusBarHeight(context);
        }
        return rect;
    }

    /**
     * Rotation 3 mirrors rotation 1 onto the right edge, with the same cachedHasNotch check on the
     * pair2 path.
     */
    private static Rect getRotation3Insets(Context context) {
        Rect rect = new Rect();
        if (RomDetector.isBrandMatchingPair1()) {
            rect.right = getCutoutHeight(context);
            rect.left = 0;
        } else if (RomDetector.isBrandMatch()) {
            rect.right = StatusBarUtils2.getStatusBarHeight(context);
            rect.left = 0;
        } else if (RomDetector.isBrandMatchingPair2()) {
            if (cachedHasNotch.booleanValue()) {
                rect.right = getNotchSize(context)[1];
            } else {
                rect.right = 0;
            }
            rect.left = 0;
        } else if (RomDetector.isManufacturerMatch()) {
            rect.right = getStatusBarHeight(context);
            rect.left = 0;
        }
        return rect;
    }

    private static void clearAllCaches() {
        cachedRectTop = null;
        cachedRectLeft = null;
        cachedRectBottom = null;
        cachedRectRight = null;
    }

    private static void clearSideCaches() {
        cachedRectLeft = null;
        cachedRectRight = null;
    }

    private static void clearTopBottomCaches() {
        cachedRectTop = null;
        cachedRectBottom = null;
    }

    /**
     * Returns 0, the portrait rotation, when the window service or default display is unavailable,
     * so getRotatedInsets falls back to the top cache.
     */
    private static int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (windowManager == null) {
            return 0;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay == null) {
            return 0;
        }
        return defaultDisplay.getRotation();
    }

    /**
     * Copies the four safe insets from the DisplayCutout. If the view, its root insets or the
     * cutout is absent, the Rect is left untouched, which is all zero for a new Rect.
     */
    @TargetApi(28)
    private static void fillSafeInsets(View view, Rect rect) {
        if (view == null) {
            return;
        }
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return;
        }
        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
        if (displayCutout != null) {
            rect.set(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
        }
    }
}
