package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     * @param activity Activity
     * @param color 颜色值 Color.GREEN 等
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) return;
        StatusBarUtils2.setStatusBarColor(activity, color);
    }


    /**
     * 设置充满状态栏还是不充满状态栏
     * @param activity Activity
     * @param isFit true 内容填充在状态栏外
     * false 内容覆盖在状态栏下面，即透明状态栏... 自己根据页面颜色处理是否适配
     */
    public static void setTranslucentStatusBar(Activity activity, boolean isFit) {
        if (activity == null) return;
        int color = Color.TRANSPARENT;
        boolean isDecorFitsSystemWindows = !isFit;
        int statusBarColor = isDecorFitsSystemWindows ? 0x33000000 : color;
        StatusBarUtils4.applyStatusBarStyle(activity, isDecorFitsSystemWindows, 0, statusBarColor);
    }

    /**
     * 设置内容是否适配状态栏
     * @param activity Activity
     * @param fitsSystemWindows 是否填充状态栏
     */
    public static void setContentFitsWindow(Activity activity, boolean fitsSystemWindows) {
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            View mAppView = ((ViewGroup) content).getChildAt(0);
            if (mAppView != null) {
                mAppView.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }

}
