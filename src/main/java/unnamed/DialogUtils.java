/*
 * Shows and dismisses a Dialog only when the Activity behind its Context can still take it,
 * finding that Activity by unwrapping ContextThemeWrapper layers.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class DialogUtils {

    /**
     * 安全的显示弹窗{@param dialog}
     */
    public static void showSafely(Dialog dialog) {
        // A null or already showing dialog is left alone, so repeated calls never show it twice.
        if (dialog == null || dialog.isShowing()) {
            return;
        }

        Activity activity = getHostActivity(dialog);
        // When ThreadUtils3.isActivityAlive rejects the host, the failure is only logged and
        // show() is skipped.
        if (!ThreadUtils3.isActivityAlive(activity)) {
            UpdateLog.logDebug("Dialog shown failed:%s",
                    "The Dialog bind's Activity was recycled or finished!");
        } else {
            dialog.show();
        }
    }

    /**
     * 安全的取消弹窗{@param dialog}
     */
    public static void dismissSafely(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        if (dialog.isShowing()) {
            Activity activity = getHostActivity(dialog);
            // This checks only null and isFinishing, so a dialog whose Context leads to no
            // Activity is not dismissed here.
            if (activity != null && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Walks base contexts until one is an Activity; any Context that is neither, such as an
     * Application, yields null.
     */
    private static Activity getHostActivity(Dialog dialog) {
        Context context = dialog.getContext();

        // 如果 Context 本身就是 Activity，直接返回
        while (!(context instanceof Activity)) {
            // 如果是 ContextThemeWrapper，获取 base context 继续向上追溯
            if (context instanceof ContextThemeWrapper) {
                context = ((ContextThemeWrapper) context).getBaseContext();
            } else {
                // 其他情况（如 Service），返回 null
                return null;
            }
        }

        return (Activity) context;
    }
}
