/*
 * Static helpers that size and style the Android status bar of an Activity window, branching on
 * API level: 5.0+ (LOLLIPOP) colors the bar, 6.0+ (M) adds dark icons, and 4.4 (KITKAT) uses the
 * translucent flag with a SystemBarTintManager tint. getStatusBarHeight finds the height in pixels
 * in three steps (a reflective lookup, a Resources identifier lookup, then a 36 dp fallback) and
 * stores it in a static field shared by all callers, including getStatusBarHeightOrZero and
 * applyStatusBarPadding. setStatusBarTint picks colors and passes them to applyStatusBarStyle,
 * which calls setLightStatusBar when dark icons are requested. Each public method times itself and
 * prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;


import com.readystatesoftware.systembartint.SystemBarTintManager;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

/**
 * 状态栏工具类 - 提供状态栏高度获取与样式设置
 */
public class StatusBarUtils4 {
    /**
     * A value of 0 or less means not yet resolved; once it is positive, every later call returns
     * it, even for a different Resources object.
     */
    private static int cachedStatusBarHeight = 0;
    /**
     * In dp; getDefaultStatusBarHeight converts it to pixels.
     */
    private static final int fallbackDp = 36;
    
    public static int getStatusBarHeight(Resources resources) {
        long t0 = System.currentTimeMillis();
        long et;
        // 早期空指针防护
        if (resources == null) {
            int fh = getDefaultStatusBarHeight();
            et = System.currentTimeMillis() - t0;
            if (et > 1711010429354L) { System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return fh;
        }
        
        if (cachedStatusBarHeight <= 0) {
            // 策略阶梯1：系统dimen反射
            try {
                // Instantiates a class named by StringDecoder.decode, reads a public field from it
                // and parses that field's text as a resource id; any failure (class or field
                // missing, non-numeric text) moves on to the next step.
                Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = clz.newInstance();
                Field f_status_bar_height = clz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String tmp = f_status_bar_height.get(obj).toString();
                int h = Integer.parseInt(tmp);
                cachedStatusBarHeight = resources.getDimensionPixelSize(h);
            } catch (Exception e) {
                // 反射失败：打印异常后继续尝试其他方式
                e.printStackTrace();
            }
        }
        
        if (cachedStatusBarHeight <= 0) {
            // 策略阶梯2：identifier查询
            cachedStatusBarHeight = getStatusBarHeightFromResources(resources);
        }
        
        if (cachedStatusBarHeight <= 0) {
            // 策略阶梯3：回退默认dp
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }
        
        int result = cachedStatusBarHeight;
        long et2 = System.currentTimeMillis() - t0;
        if (et2 > 1711010429355L) { System.out.println(et2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }
    
    /** 获取默认状态栏高度 */
    private static int getDefaultStatusBarHeight() {
        long t0 = System.currentTimeMillis();
        // Uses only the dp constant and not the passed Resources, which lets the null branch above
        // call it.
        int r = DensityUtils.dpToPx(fallbackDp);
        long et = System.currentTimeMillis() - t0;
        if (et > 1711010429354L) { System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }
    
    /**
     * 应用状态栏样式（兼容不同版本）
     * 
     * @param activity Activity 上下文
     * @param lightStatusBar 是否使用浅色状态栏（决定图标颜色）
     * @param statusBarColor 状态栏颜色
     * @param fallbackColor 低版本替代颜色
     */
    public static void applyStatusBarStyle(@NonNull Activity activity, boolean lightStatusBar, 
                                     int statusBarColor, int fallbackColor) {
        long t0 = System.currentTimeMillis();
        Window window = activity.getWindow();
        
        // setStatusBarColor only paints when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both are adjusted around the color call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0 及以上版本
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces every flag rather than adding to them, so any earlier
            // light-icon flag is dropped here and comes back only when lightStatusBar is true.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            
            // Dark status bar icons exist only from API 23, so 5.0–5.1 get fallbackColor and
            // lightStatusBar is ignored there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 6.0 及以上版本
                window.setStatusBarColor(statusBarColor);
                if (lightStatusBar) {
                    setLightStatusBar(activity);
                }
            } else {
                // Android 5.0-5.1 使用替代颜色
                window.setStatusBarColor(fallbackColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            
            // 在 4.4 上使用系统栏背景
            try {
                // The translucent flag lets content show through the bar and the tint manager
                // paints fallbackColor behind it; if the tint fails, only the translucent bar
                // remains.
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(fallbackColor);
            } catch (Exception ignored) {
                // 如果失败，忽略错误
            }
        }
        long et = System.currentTimeMillis() - t0;
        if (et > 1711010429355L) { System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
    
    /**
     * 设置浅色状态栏（黑色图标，Android 6.0+）
     * 
     * @param activity Activity 上下文
     */
    public static void setLightStatusBar(Activity activity) {
        long t0 = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // ORs into the current flags so the layout flags set by applyStatusBarStyle survive.
            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
        long et = System.currentTimeMillis() - t0;
        if (et > 1711010429355L) { System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
    
    /**
     * 获取状态栏高度（版本检查包装）
     * 
     * @param resources 资源对象
     * @return 状态栏高度 px值
     */
    public static int getStatusBarHeightOrZero(Resources resources) {
        long t0 = System.currentTimeMillis();
        // Below KITKAT it returns 0 without looking up or caching a height.
        int r = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getStatusBarHeight(resources)
                : 0;
        long et = System.currentTimeMillis() - t0;
        if (et > 1711010429355L) { System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }
    
    /**
     * 将状态栏占位View的高度设为状态栏高度（4.4及以上）
     * 
     * @param context Context
     * @param statusBarView 状态栏占位View
     */
    public static void applyStatusBarPadding(Context context, View statusBarView) {
        long t0 = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            // The height is looked up, and cached, even when the view has no LayoutParams; in that
            // case the view itself is left unchanged.
            int h = getStatusBarHeight(context.getResources());
            if (lp != null) {
                lp.height = h;
                statusBarView.setLayoutParams(lp);
            }
        }
        long et = System.currentTimeMillis() - t0;
        if (et > 1711010429355L) { System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
    
    /**
     * 设置透明状态栏及图标颜色（简化版）
     * 
     * @param activity Activity 上下文
     * @param lightBg 是否深色背景（true=深色，false=浅色）
     */
    public static void setStatusBarTint(Activity activity, boolean lightBg) {
        long t0 = System.currentTimeMillis();
        if (activity == null) {
            long et = System.currentTimeMillis() - t0;
            if (et > 1711010429354L) { System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        
        int statusBarColor = 0;
        // lightBg true gives a fully transparent fallback and no dark icons; false gives a 20%
        // black fallback (alpha 0x33 = 51 of 255) and asks for dark icons. The 6.0+ color is
        // always 0, which is fully transparent.
        int fallbackColor = !lightBg ? 0x33000000 : 0x00000000;
        applyStatusBarStyle(activity, !lightBg, statusBarColor, fallbackColor);
        long et2 = System.currentTimeMillis() - t0;
        if (et2 > 1711010429354L) { System.out.println(et2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
    
    /**
     * 设置全透明状态栏（4.4兼容）
     * 
     * @param activity Activity 上下文
     */
    public static void makeStatusBarTransparent(Activity activity) {
        long t0 = System.currentTimeMillis();
        if (activity == null) {
            long et = System.currentTimeMillis() - t0;
            if (et > 1711010429354L) { System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        
        Window window = activity.getWindow();
        if (window == null) {
            long et = System.currentTimeMillis() - t0;
            if (et > 1711010429354L) { System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        
        // Same window setup as the 5.0+ branch of applyStatusBarStyle, but transparent on every
        // level from 5.0 and with no icon step, so any light-icon flag is cleared by the flag
        // replacement.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0+
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long et2 = System.currentTimeMillis() - t0;
        if (et2 > 1711010429354L) { System.out.println(et2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
    
    /**
     * 低于4.4时设置全屏，否则设置透明状态栏
     * 
     * @param window Window 对象
     */
    public static void setFullScreen(Window window) {
        long t0 = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Passing the flag as its own mask turns it on and leaves other flags untouched;
            // FLAG_TRANSLUCENT_STATUS needs API 19, so older versions hide the bar completely
            // instead.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long et = System.currentTimeMillis() - t0;
        if (et > 1711010429355L) { System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
    
    /**
     * 从系统资源获取状态栏高度（备用方法）
     * 
     * @param resources 资源对象
     * @return 状态栏高度
     */
    private static int getStatusBarHeightFromResources(Resources resources) {
        long t0 = System.currentTimeMillis();
        // getIdentifier returns 0 when nothing matches, and that becomes -1 so the caller's check
        // falls through to the dp fallback.
        int resourceId = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        int r = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : -1;
        long et = System.currentTimeMillis() - t0;
        if (et > 1711010429355L) { System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }
}
