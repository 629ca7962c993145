/*
 * Adjusts the window's status bar color, its dark or light text mode, display cutout handling and
 * measured height across API levels and device variants. Color setup checks support and applies
 * the cutout mode first, then either marks the bar translucent or draws its background with a
 * color. Dark mode tries a reflective window method, then reflective LayoutParams fields, then the
 * API 23 light-status-bar flag, and caches the first method that works in cachedMode.
 * setStatusBarDark reads that cache, so applyStatusBarDarkMode must have succeeded earlier for it
 * to act. Status bar height and a View flag value are each resolved once and cached in static
 * fields.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils2 {

    /**
     * Stays at -1 until setStatusBarAlpha stores a value.
     */
    public static float statusBarAlpha = -1;

    // 默认状态栏高度（dp）
    private static final int DEFAULT_ACTION_BAR_HEIGHT_DP = 25;

    /**
     * -1 means unset. Any other value replaces the dp conversion in the height fallback of
     * initStatusBarHeight.
     */
    public static float customAlpha = -1;

    /**
     * Root insets are null until the view is attached, so an unattached view or a screen without a
     * cutout returns early. Otherwise SHORT_EDGES lets window content extend into the cutout area.
     */
    @TargetApi(28)
    private static void applyDisplayCutoutMode(Window window, View decorView) {
        //检查是否刘海屏
        if (decorView.getRootWindowInsets() == null || decorView.getRootWindowInsets().getDisplayCutout() == null) {
            return;
        }
        // 全面屏的适配
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(layoutParams);
    }

    public static void applyDisplayCutout(Window window, View decorView) {
        applyDisplayCutoutMode(window, decorView);
    }

    public static void setCustomAlpha(float alpha) {
        customAlpha = alpha;
    }

    /**
     * Calls the cached method with false, which clears the dark-text setting. If no method has
     * been cached, it returns true without changing the window.
     */
    public static boolean setStatusBarDark(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (cachedMode == MODE_DEFAULT) {
            return true;

        } else if (cachedMode == MODE_MIUI) {
            return setMiuiStatusBarDarkMode(activity.getWindow(), false);

        } else if (cachedMode == MODE_FLYME) {
            return setFlymeStatusBarDarkMode(activity.getWindow(), false);

        } else if (cachedMode == MODE_ANDROID_M) {
            return setAndroidMDarkMode(activity.getWindow(), false);

        }
        return true;
    }

    /**
     * Loads a class by name and reads a static int flag from it. It then finds a method on the
     * window's class that takes two ints and calls it with (flag, flag) to set the flag or (0,
     * flag) to clear it. The second argument acts as the mask. Any reflective failure, or a null
     * window, returns false.
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean darkmode) {
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName(StringFog2.decrypt(new byte[] {}, new byte[] {}));
                Field field = layoutParams.getField(StringFog2.decrypt(new byte[] {}, new byte[] {}));
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod(StringFog2.decrypt(new byte[] {}, new byte[] {}), Integer.TYPE, Integer.TYPE);
                if (darkmode) {
                    //黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * cachedMode starts at MODE_DEFAULT (0) because that is the default value of an int field.
     * Nothing shown resets it once applyStatusBarDarkMode has set it.
     */
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_MIUI = 1;
    private static final int MODE_FLYME = 2;
    private static final int MODE_ANDROID_M = 3;

    // 已成功使用的深色模式方式
    private static int cachedMode;


    /**
     * Copies a flag into sysUi only when all of its bits are already set on the decor view. For
     * example, if the current visibility has LAYOUT_FULLSCREEN and sysUi is LIGHT_STATUS_BAR, the
     * result holds both.
     */
    public static int addUiFlagIfPresent(Window window, int sysUi, int flag) {
        return (window.getDecorView().getSystemUiVisibility() & flag) == flag
            ? sysUi | flag
            : sysUi;
    }

    /**
     * Requires API 19 or later, and API 26 or later on devices that match the brand keyword. For
     * example, API 23 on a matching device returns false.
     */
    private static boolean isStatusBarSupported() {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt >= 19 && (!RomDetector.isBrandKeywordMatch() || sdkInt >= 26);
    }

    /**
     * Does nothing when the status bar is unsupported. The cutout mode is applied before the flags
     * so content layout accounts for it.
     */
    @TargetApi(19)
    public static void setStatusBarColor(Window window, @ColorInt int color) {
        if (!isStatusBarSupported()) {
            return;
        }
        if (CutoutHelper.isAndroidPOrLater()) {
            applyCutoutWhenAttached(window);
        }
        // On these devices only the translucent flag is set and the requested color is not
        // applied.
        if (RomDetector.isLegacyVersion()
                || (RomDetector.hasRomId() && Build.VERSION.SDK_INT < 23)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 21) {
            // Lets content lay out under the status bar, which only looks right once the bar is
            // transparent or colored below.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 清除半透明标志，由窗口自己绘制状态栏背景
            if (sdkInt >= 23 && canUseCustomStatusBar()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    /**
     * Applies the light-status-bar flag first, then toggles a bit in an int field of the window's
     * LayoutParams found by reflection. The result reflects only the reflective step: if it
     * throws, the method returns false even though the first step already changed the flags.
     */
    public static boolean setFlymeStatusBarDarkMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            //先按Android M的方式设置
            result = setAndroidMDarkMode(window, dark);
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField(StringFog2.decrypt(new byte[] {}, new byte[] {}));
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField(StringFog2.decrypt(new byte[] {}, new byte[] {}));
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit is a static field, read with a null receiver. The flags are an instance
                // field of lp.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // Example: value 0b0100 with bit 0b0001 becomes 0b0101 when setting. Clearing
                    // applies the inverted mask and leaves the other bits alone.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Returns false without changing the window when the model matches. Once a method has worked,
     * later calls replay it through setDarkModeByType. Otherwise methods are tried in order and
     * the first success is stored. The reflective window method is tried only when
     * isDarkModeSupported holds. The API 23 path is cached without checking its result.
     */
    public static boolean applyStatusBarDarkMode(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (RomDetector.isModelMatch()) {
            return false;
        }

        if (cachedMode != MODE_DEFAULT) {
            return setDarkModeByType(activity,cachedMode);
        }

        if (Build.VERSION.SDK_INT >= 19) {
            if (isDarkModeSupported() && setMiuiStatusBarDarkMode(activity.getWindow(), true)) {
                cachedMode = MODE_MIUI;
                return true;
            } else if (setFlymeStatusBarDarkMode(activity.getWindow(), true)) {
                cachedMode = MODE_FLYME;
                return true;
            } else if (Build.VERSION.SDK_INT >= 23) {
                setAndroidMDarkMode(activity.getWindow(), true);
                cachedMode = MODE_ANDROID_M;
                return true;
            }
        }
        return false;
    }


    /**
     * Variant D counts only below API 23. Variants A, B, C and E count at any level.
     */
    private static boolean isDarkModeSupported() {
        boolean isRomVersion = RomDetector.isRomVariantD();
        if (isRomVersion && Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return RomDetector.isRomVariantE()
                || RomDetector.isRomVariantA()
                || RomDetector.isRomVariantC()
                || RomDetector.isRomVariantB();
    }

    /**
     * dark sets LIGHT_STATUS_BAR for dark icons. Otherwise LAYOUT_STABLE replaces it, which drops
     * the light bit. Fullscreen and hide-navigation bits already on the decor view are carried
     * over so this call does not undo an immersive layout. It always returns true.
     */
    @TargetApi(23)
    private static boolean setAndroidMDarkMode(Window window, boolean dark) {
        View decorView = window.getDecorView();
        int needSetFlags = dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        needSetFlags = buildSystemUiFlags(window, needSetFlags);
        decorView.setSystemUiVisibility(needSetFlags);
        if (RomDetector.isRomVariantD()) {
            setMiuiStatusBarDarkMode(window, dark);
        }
        return true;
    }


    @TargetApi(23)
    private static int buildSystemUiFlags(Window window, int sysUi) {
        sysUi = addUiFlagIfPresent(window, sysUi, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        sysUi = addUiFlagIfPresent(window, sysUi, View.SYSTEM_UI_FLAG_FULLSCREEN);
        sysUi = addUiFlagIfPresent(window, sysUi, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        sysUi = addUiFlagIfPresent(window, sysUi, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        sysUi = addUiFlagIfPresent(window, sysUi, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        sysUi = addUiFlagIfPresent(window, sysUi, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        return sysUi;
    }

    /**
     * Null until a matching field is read. A lookup that finds nothing is not cached, so the next
     * call scans again.
     */
    private static Integer cachedFlagValue;

    /**
     * Scans the system shared library names. An exact match or a prefix match selects a field
     * name, and a later match in the array overrides an earlier one. The chosen name is read as a
     * static int field of View, and only an int-typed field is cached.
     */
    public static Integer getFlagValue(Context context) {
        if (cachedFlagValue != null) {
            return cachedFlagValue;
        }
        String[] names = context.getPackageManager().getSystemSharedLibraryNames();
        String flagName = null;
        for (String name : names) {
            if (StringFog2.decrypt(new byte[] {}, new byte[] {}).equals(name)) {
                flagName = StringFog2.decrypt(new byte[] {}, new byte[] {});

            } else if (name.startsWith(StringFog2.decrypt(new byte[] {}, new byte[] {}))) {
                flagName = StringFog2.decrypt(new byte[] {}, new byte[] {});
            }
        }
        if (flagName != null) {
            try {
                Field flagField = View.class.getField(flagName);
                if (flagField != null && flagField.getType() == Integer.TYPE) {
                    cachedFlagValue =  flagField.getInt(null);
                }
            } catch (Exception ignored) { }
        }
        return cachedFlagValue;
    }

    /**
     * Needs a non-null activity, because it reads the window without a check.
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int statusColor) {
        Window window = activity.getWindow();
        setStatusBarColor(window, statusColor);
    }

    /**
     * 是否有设置全屏的flag
     *
     * @param activity
     * @return
     */
    public static boolean hasFullscreenFlag(Activity activity) {
        // Any exception, such as a missing window, is printed and reported as not fullscreen.
        boolean isFullscreen = false;
        try {
            int flags = activity.getWindow().getAttributes().flags;
            isFullscreen = (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFullscreen;
    }

    /**
     * -1 means not computed yet. getStatusBarHeight runs the lookup only while the value is still
     * -1.
     */
    private static int statusBarHeight = -1;

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == -1) {
            initStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    /**
     * Instantiates a class by name and reads an int field holding a dimension resource id, then
     * converts that id to pixels. Any failure is printed and swallowed, leaving the value for the
     * checks below.
     */
    private static void initStatusBarHeight(Context context) {
        Class<?> localClass;
        try {
            localClass = Class.forName(StringFog2.decrypt(new byte[] {}, new byte[] {}));
            Object localObject = localClass.newInstance();
            int resId = 0;
            Field localField = null;
            if (RomDetector.isBoardOrRomMatch()) {
                try {
                    localField = localClass.getField(StringFog2.decrypt(new byte[] {}, new byte[] {}));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            // 优先使用机型特有的字段，没有时使用默认字段
            localField = localField == null ? localClass.getField(StringFog2.decrypt(new byte[] {}, new byte[] {})) : localField;
            if (localField != null && localObject != null) {
                // The field value is turned into a string and parsed back, so any value whose text
                // is an integer works as a resource id.
                int i5 = Integer.parseInt(localField.get(localObject).toString());
                resId = context.getResources().getDimensionPixelSize(i5);

                statusBarHeight = resId;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


        // 大屏设备上获取到的高度超过默认值时，将状态栏高度设置为0
        if (RomDetector.isLargeScreenCached(context)
            && statusBarHeight > DisplayUtils.dipToPx(context, DEFAULT_ACTION_BAR_HEIGHT_DP)) {
            statusBarHeight = 0;

            // 判断是否是状态栏无法获取到高度，使用默认值
        } else if (statusBarHeight <= 0) {
            // With customAlpha set, the fallback is 25 times customAlpha, rounded to nearest. For
            // example, 2.75 gives 68.75 + 0.5 = 69.25, so 69 pixels.
            if (StatusBarUtils2.customAlpha == -1) {
                statusBarHeight = DisplayUtils.dipToPx(context, DEFAULT_ACTION_BAR_HEIGHT_DP);
            } else {
                statusBarHeight = (int) (DEFAULT_ACTION_BAR_HEIGHT_DP * StatusBarUtils2.customAlpha + 0.5f);
            }
        }
    }

    /**
     * 是否可以把状态栏颜色直接设置为透明
     * @return
     */
    public static boolean canUseCustomStatusBar() {
        boolean notMeizuLegacy = !RomDetector.isRomVariantB();
        return notMeizuLegacy && !RomDetector.isModelMatch();
    }

    /**
     * 0x40000000 is black at alpha 0x40 (64 of 255, about 25 percent). It shows only where
     * setStatusBarColor applies the given color rather than transparent.
     */
    public static void makeWindowStatusBarTransparent(Window window) {
        setStatusBarColor(window, 0x40000000);
    }

    public static void setStatusBarAlpha(float alpha) {
        statusBarAlpha = alpha;
    }

    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        makeWindowStatusBarTransparent(window);
    }

    /**
     * Replays one cached method with dark set to true. MODE_DEFAULT or an unknown value returns
     * false.
     */
    private static boolean setDarkModeByType(Activity activity, int modeType) {
        if (modeType == MODE_MIUI) {
            return setMiuiStatusBarDarkMode(activity.getWindow(), true);
        } else if (modeType == MODE_FLYME) {
            return setFlymeStatusBarDarkMode(activity.getWindow(), true);
        } else if (modeType == MODE_ANDROID_M) {
            setAndroidMDarkMode(activity.getWindow(), true);
            return true;
        }
        return false;
    }


    /**
     * Insets are unavailable before attach, so the cutout mode is deferred until then. The
     * listener removes itself first so it runs only once per attach.
     */
    @TargetApi(28)
    private static void applyCutoutWhenAttached(final Window window) {
        final View decorView = window.getDecorView();
        if (decorView != null) {
            if (ViewCompat.isAttachedToWindow(decorView)) {
                applyDisplayCutoutMode(window, decorView);
            } else {
                decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        applyDisplayCutout(window, v);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }
    }
}
