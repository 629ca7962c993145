/*
 * Static helpers for screen geometry, unit conversion, window fullscreen flags, system settings
 * and device checks, all reached through a Context, Activity or View. The width and height helpers
 * go through getScreenSizeArray. It starts from DisplayMetrics and replaces the size with
 * reflected Display values and then the real size when those calls succeed. getAdjustedWidth and
 * getAdjustedHeight then subtract status bar or notch amounts, depending on orientation, a cutout
 * flag and RomDetector checks. Shared state is limited to the lazily filled status cache used by
 * hasDeviceFeature and the density read once at class load.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Display(视图/屏幕) 相关工具类，方便视图使用
 */
public class DisplayUtils {

    /*  通用检测标识  */
    private static final String rootKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * secureKeyA and secureKeyB are the Settings.Secure names read by isSecureSettingEnabled and
     * isSecureSettingDisabled. globalKey and globalKeyB are the Settings.Global names read by
     * isGlobalSettingDisabled and isGlobalSettingEnabled. All of them are resolved once, when the
     * class loads.
     */
    private static final String secureKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Cache for hasDeviceFeature: null means not yet computed. Once set it is never reset, so the
     * first answer is reused for the rest of the process.
     */
    private static Boolean status = null;

    /**
     * System resource density captured at class load and used by dpToPx and densityToPx, whereas
     * pxToDp and dipToPx read the density of the Context they are given.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * An unknown package makes getPackageInfo throw NameNotFoundException, which is caught so the
     * method falls through to false.
     */
    public static boolean isPackageInstalled(Context context,String packageName){
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if(packageInfo!= null){
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }

    /**
     * Returns a new {width, height} pixel array on each call, built by getScreenSizeArray.
     */
    public static int[] getScreenSize(Context context){
       return getScreenSizeArray(context);
    }

    /**
     * 获取屏幕真正高度
     * @return pixel
     */
    public static int getRealHeightPixels(Context context) {
        // Starts from the resource metrics height. Only when RomDetector matches and the global
        // setting is non-zero does it add getNavigationBarHeight, which returns -1 when its
        // resource is missing.
        int screenHeight = DisplayUtils.getDisplayMetrics2(context).heightPixels;
        if(RomDetector.isManufacturerMatch()){
            if(isGlobalSettingEnabled(context)){
                screenHeight += DisplayUtils.getNavigationBarHeight(context);
            }
        }
        return screenHeight;
    }

    public static int pxToDp(Context context,int pxValue) {
        // Adding 0.5 before truncation rounds half up for non-negative input, e.g. 50 px at
        // density 3.0 gives 16.67 + 0.5, truncated to 17.
        return (int) (pxValue / DisplayUtils.getDensity(context) + 0.5);
    }

    /**
     * 获取屏幕尺寸数组
     * @return int[] 屏幕宽和高 {width,height}
     */
    private static int[] getScreenSizeArray(Context context){
        int[] result = new int[2];
        // The service is cast to WindowManager, so the decoded service name must resolve to one or
        // a ClassCastException escapes.
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // These metrics values are the fallback size kept when both reflective attempts below
        // fail.
        defaultDisplay.getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        try{
            // Reflected no-argument Display methods, looked up by decoded names, replace the width
            // and then the height. Any failure is swallowed; if only the height lookup fails, the
            // width has already been replaced.
            Method dmwp = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            widthPixels = (Integer) dmwp.invoke(defaultDisplay);
            Method dmhp = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            heightPixels = (Integer) dmhp.invoke(defaultDisplay);
        }catch (Exception ex){
        }

        // From API 17 getRealSize fills the point with the full display size. If the reflected
        // call on the same Point then throws, the assignments are skipped and the earlier values
        // stay.
        if (Build.VERSION.SDK_INT >= 17){
            try {
                Point realSize = new Point();
                defaultDisplay.getRealSize(realSize);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(defaultDisplay, realSize);
                widthPixels = realSize.x;
                heightPixels = realSize.y;
            } catch (Exception e) {

            }
        }

        // Index 0 is the width and index 1 the height, matching the way getAdjustedWidth and
        // getAdjustedHeight read the array.
        result[0] = widthPixels;
        result[1] = heightPixels;
        return result;
    }

    //获取NavigationBar的高度
    private static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no resource matches the decoded name, type and package. The
        // -1 sentinel below lets getBottomInset fall back to a computed difference.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    /**
     * 判断当前系统版本是否为5.0及以上 即：LOLLIPOP
     */
    public static boolean isLollipopOrLater(){
        if(Build.VERSION.SDK_INT >= 21){
            return true;
        }
        return false;
    }

    /**
     * 屏幕宽度转换为px，应对异形屏，如刘海屏
     */
    public static int getWidthPixelsForActivity(Activity activity){
        // The CutoutHelper result selects which branch of getAdjustedWidth applies.
        boolean hasCutout = CutoutHelper.hasCutoutActivity(activity);
        return DisplayUtils.getAdjustedWidth(activity,hasCutout);
    }

    // 版本低于11时视为有菜单键；14及以上查询是否有硬件菜单键；其余返回false
    public static boolean hasMenuKey(Context context) {
        boolean hasMenu = true;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 11) {
            if (sdkInt >= 14)
                hasMenu = ViewConfiguration.get(context).hasPermanentMenuKey();
            else
                hasMenu = false;
        }
        return hasMenu;
    }

    private static boolean invokeFlagCheck(){
        boolean flag = false;
        try {
            // Loads a class by decoded name, calls its declared static no-argument method to
            // obtain an instance, then calls a declared boolean method on that instance.
            // setAccessible allows non-public members to be called.
            Class UIUtil = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getInstance = UIUtil.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance.setAccessible(true);
            Object UIUtilInstance = getInstance.invoke(null);
            Method isTreble = UIUtilInstance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isTreble.setAccessible(true);
            flag = (boolean) isTreble.invoke(UIUtilInstance);
        } catch (Exception e) {
            // Any failure, such as a missing class or method or a non-boolean result, leaves flag
            // false, so isImmersiveSupported reports no support.
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 读取 Secure 设置项，值为0时返回true
     */
    public static boolean isSecureSettingDisabled(Context context) {
        // An unset value reads as the default 0, so a missing setting counts as disabled and
        // returns true.
        return Settings.Secure.getInt(context.getContentResolver(), secureKeyB, 0) == 0;
    }

    public static int getScreenWidth(Context context){
        // Reads resource metrics directly, so it skips the reflected and real-size values that
        // getScreenSize uses.
        return DisplayUtils.getDisplayMetrics2(context).widthPixels;
    }

    //获取当前的locale语区信息（语言 + 分隔符 + 国家码）
    public static String getLocaleString(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale = null;
        // From API 24 the first entry of the locale list is the primary locale; older versions
        // read the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    //获取屏幕宽度，应对异形屏，如刘海屏
    public static int getAdjustedWidth(Context context,boolean isCutout) {
        int[] screen_size = getScreenSize(context);
        int width = screen_size[0];
        Configuration configuration = context.getResources().getConfiguration();
        boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Without a cutout, landscape devices matching isBrandKeywordMatch below API 26 lose twice
        // the status bar height, e.g. 2340 - 2 × 80 = 2180. Portrait is returned unchanged.
        if(!isCutout){
            boolean minus = (isLandscape && RomDetector.isBrandKeywordMatch() && Build.VERSION.SDK_INT < 26);
            //纵向模式所在情况不需要处理
            width = minus ? width - StatusBarUtils2.getStatusBarHeight(context) * 2 : width;
            return width;
        }
        // With a cutout, landscape devices matching isBrandMatchingPair2 whose secureKeyB setting
        // is non-zero lose element 1 of getNotchSize instead.
        boolean  minus = (isLandscape && RomDetector.isBrandMatchingPair2() && !isSecureSettingDisabled(context));
        //纵向模式所在情况不需要处理
        width = minus ? width - CutoutHelper.getNotchSize(context)[1] : width;
        return width;
    }

    public static boolean isGlobalSettingEnabled(Context context){
        // Unset reads as 0 and returns false, while any non-zero value, not only 1, returns true.
        return Settings.Global.getInt(context.getContentResolver(), globalKeyB,0) !=0;
    }

    /**
     * 获取底部insets的高度
     */
    public static int getBottomInset(Context context) {
        int dh;
        // Only devices without a permanent menu key and back key get an inset; all others return
        // 0.
        if (hasNoNavigationKeys(context)) {
            dh = getNavigationBarHeight(context);
            if (dh < 0) {
                // Fallback when the resource is missing: real height minus metrics-based height,
                // e.g. 2340 - 2210 = 130 on a device where RomDetector does not match.
                dh = getScreenSize(context)[1] - getRealHeightPixels(context);
            }
            return dh;
        }
        return 0;
    }

    // 判断Android设备是否有硬件按键，有物理按键的设备返回false
    public static boolean hasNoNavigationKeys(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        // Either hardware key being present makes hasNoNavigationKeys false.
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return (!hasMenuKey && !hasBackKey);
    }

    /**
     * @return 外接SD卡是否挂载
     */
    public static boolean isExternalStorageMounted() {
        // Calling equals on the decoded constant means a null storage state yields false instead
        // of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    /**
     * 判断当前Activity是否非全屏(feature window)
     */
    public static boolean isNotFullscreen(Context context) {
        // Any non-Activity Context counts as not fullscreen. For an Activity, masking with 0x400
        // leaves either 0 or 1024, so the result is true exactly when that bit is clear.
        return !(context instanceof Activity) || (((Activity) context).getWindow().getAttributes().flags & 0x00000400) != 1024;
    }

    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        // Clears the same two flags that setFullscreenFlags adds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * dp 转换为 px
     */
    public static int dpToPx(int dpValue) {
        // Uses the class-load system density, e.g. 10 dp at 2.75 gives 27.5 + 0.5, truncated to
        // 28.
        return (int) (dpValue * DisplayUtils.density + 0.5f);
    }

    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Returns 0 when the theme does not resolve actionBarSize. Otherwise the complex dimension
        // is converted with this Context's display metrics.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context
                    .getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * view的宽度转换为px，应对异形屏，如刘海屏
     */
    public static int getWidthPixelsForView(View view) {
        Context context = view.getContext();
        // The view's Context supplies the configuration that getAdjustedWidth uses to read the
        // orientation.
        boolean hasCutout = CutoutHelper.hasCutoutForView(view);
        return DisplayUtils.getAdjustedWidth(context,hasCutout);
    }

    //返回displayMetrics
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    //网络是否连接
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // True whenever getActiveNetworkInfo returns non-null. The decoded service name must
        // resolve to a ConnectivityManager for the cast to succeed.
        return manager.getActiveNetworkInfo() != null;
    }

    /**
     * 屏幕高度转换为px，应对异形屏，如刘海屏
     */
    public static int getHeightPixelsForActivity(Activity activity) {
        // getAdjustedHeight changes the value only in its no-cutout branch, so a detected cutout
        // returns the full size.
        boolean hasCutout = CutoutHelper.hasCutoutActivity(activity);
        return DisplayUtils.getAdjustedHeight(activity,hasCutout);
    }

    public static final boolean hasDeviceFeature(Context context) {
        // Computed once, as true if either decoded system feature is present. Later calls return
        // the cached value whatever Context they pass.
        if(status == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasGlobalActions = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasHomeScreen = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            status = hasGlobalActions || hasHomeScreen;
        }
        return status;
    }

    public static int getStatusBarHeight(Context context) {
        // On isManufacturerMatch devices the dimension is found by decoded resource name,
        // returning 0 when it is absent.
        if(RomDetector.isManufacturerMatch()){
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
            return 0;
        }

        int statusBarHeight = 0;
        try {
            // Otherwise a class named by a decoded string is instantiated and a public field is
            // read. The field's string form is parsed as a resource id, and any failure prints a
            // stack trace and leaves 0.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int resourceId = Integer.parseInt(field.get(obj).toString());
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(
                        resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Settings.Global needs API 17, which the annotation records. An unset value reads as 0 and
     * returns true.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingDisabled(Context context){
        return Settings.Global.getInt(context.getContentResolver(), globalKey,0) == 0;
    }

    /**
     * 判断设备是否支持沉浸式模式
     * @return true 说明设备支持该模式
     */
    public static boolean isImmersiveSupported(Context context){
        boolean support = false;
        // The reflective check acts as a gate: false or failure means unsupported. Past it,
        // isBrandMatchingPair1 devices also need secureKeyA to be non-zero, and all other devices
        // return true.
        if(!invokeFlagCheck()){
            return support;
        }
        if(RomDetector.isBrandMatchingPair1()){
            return isSecureSettingEnabled(context);
        }
        return true;
    }

    /**
     * 读取 Secure 设置项，值不为0时返回true
     */
    public static boolean isSecureSettingEnabled(Context context){
       // An unset value reads as 0 and returns false.
       return Settings.Secure.getInt(context.getContentResolver(), secureKeyA,0) != 0;
    }

    /**
     * 获得屏幕相对密度
     */
    public static float getDensity(final Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 判断当前国家码是否与指定国家码一致（忽略大小写）
     */
    public static boolean isCountryMatch(Context context) {
        boolean flag = false;
        Configuration config = context.getResources().getConfiguration();
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        String country = locale.getCountry();
        // Uses the same locale choice as getLocaleString. equalsIgnoreCase lets a lowercase
        // country code match.
        flag = country.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    /**
     * 屏幕高度转换为px，应对异形屏，如刘海屏
     */
    public static int getHeightPixelsForView(View view) {
        Context context = view.getContext();
        boolean hasCutout = CutoutHelper.hasCutoutForView(view);
        return DisplayUtils.getAdjustedHeight(context,hasCutout);
    }

    //px转换为sp
    public static int pxToSp(final Context context, final int pxValue) {
        // scaledDensity includes the user's font scale, e.g. 60 px at 3.0 gives 20.5, truncated to
        // 20.
        return (int) (pxValue / getScaledDensity(context) + 0.5);
    }

    //sp转换为px
    public static int spToPx(final Context context, final int spValue) {
        // Example: 14 sp at scaledDensity 3.3 gives 46.2 + 0.5, truncated to 46.
        return (int) (spValue * getScaledDensity(context) + 0.5);
    }

    /**
     * 判断当前Activity是否全屏(feature window)
     */
    public static boolean isFullscreen(Activity activity) {
        // For any Activity this is the exact inverse of isNotFullscreen.
        return (activity.getWindow().getAttributes().flags & 0x00000400) == 1024;
    }

    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        // Adds both flags that clearFullscreenFlags removes, letting the window extend past screen
        // decorations and hiding the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 像素转dip
     * @param pxValue pixel
     * @return dip
     */
    public static int densityToPx(float pxValue) {
        // Divides by the class-load system density, so the result is in dp, e.g. 30 px at 2.0
        // gives 15.5, truncated to 15.
        return (int) (pxValue / DisplayUtils.density + 0.5f);
    }

    //获取屏幕高度, 应对单屏异形屏，如全面屏，刘海屏
    private static int getAdjustedHeight(Context context,boolean isCutout) {
        int[] screen_size = getScreenSize(context);
        int height = screen_size[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Only the no-cutout branch changes the value: in portrait on isBrandKeywordMatch devices
        // below API 26 it subtracts twice StatusBarUtils2's status bar height, e.g. 2340 - 160 =
        // 2180.
        if(!isCutout){
            // 版本低于26、处于 Portrait 模式且机型匹配时，高度减去两倍的导航栏宽度
            height  = (isPortrait && RomDetector.isBrandKeywordMatch() && Build.VERSION.SDK_INT < 26) ? height - StatusBarUtils2.getStatusBarHeight(context) * 2 : height;
        }
        return height;
    }

    //返回缩放密度
    public static float getScaledDensity(final Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int dipToPx(final Context context, final int dpValue) {
        // Uses the given Context's density rather than the class-load value, e.g. 16 dp at 2.625
        // gives 42.5, truncated to 42.
        return (int) (dpValue * getDensity(context) + 0.5);
    }
}
