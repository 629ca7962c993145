/*
 * Static facade in which each method forwards its arguments unchanged to a StatusBarUtils4 method
 * and, where there is one, returns that method's result as is. Each call is wrapped in the same
 * elapsed-time check, which prints only past a fixed threshold. Status bar behaviour is decided by
 * StatusBarUtils4, so changes to it belong there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    /**
     * Returns the int from StatusBarUtils4.getStatusBarHeightOrZero unchanged. The local variable
     * only carries that height to the return.
     */
    public static int getStatusBarHeightOrZero(Resources res) {
        long startTime = System.currentTimeMillis();
        final int imei= StatusBarUtils4.getStatusBarHeightOrZero(res);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429858L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }

    /**
     * Calls a different StatusBarUtils4 method from getStatusBarHeightOrZero, so the two results
     * can differ. Both take Resources rather than a Context.
     */
    public static int getStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        final int textContent= StatusBarUtils4.getStatusBarHeight(res);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429858L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textContent;
    }

    /**
     * Forwards to StatusBarUtils4.setStatusBarTint, a method with a different name, and passes the
     * dark flag through as is.
     */
    public static void setStatusBarDark(Activity activity, boolean dark) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils4.setStatusBarTint(activity, dark);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429858L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no flag, so every styling choice is made inside StatusBarUtils4.setLightStatusBar.
     */
    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils4.setLightStatusBar(activity);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429858L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarColor(@NonNull Activity activity, boolean dark, int color, int level) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils4.applyStatusBarStyle(activity,
                dark,
                color,
                level
        );
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429858L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Acts on the whole activity through StatusBarUtils4.makeStatusBarTransparent.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils4.makeStatusBarTransparent(activity);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429858L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a Window rather than an Activity, so callers that hold only a Window can use it.
     */
    public static void setFullScreen(Window window) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils4.setFullScreen(window);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429858L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The helper applies the padding to the given view, using the context passed alongside it.
     */
    public static void applyStatusBarPadding(Context context, View view) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils4.applyStatusBarPadding(context, view);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429858L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
