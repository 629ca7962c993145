/*
 * Static holder of the Application set by init, plus helpers built on it: a guarded alert dialog,
 * a per-install UUID kept in private SharedPreferences, and checks for whether the WeChat and
 * Alipay packages are installed. getOrCreateUuid dereferences application, so init must run first
 * or it throws NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.AppUtils;

import java.util.UUID;

/**
 * 应用级帮助类：持有 Application，供各模块取用
 */
public class AppHelper {
    private static final String PREFS_NAME = "app_helper";
    private static final String KEY_UUID = "uuid";
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private static Application application;

    /**
     * 由 Application.onCreate 最先调用
     */
    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void showAlertDialog(Activity activity, String message, boolean cancelable) {
        // Skips the dialog when there is no activity or it is finishing, since a window cannot be
        // shown for an activity on its way out.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * 本机唯一标识：首次生成后保存
     */
    public static synchronized String getOrCreateUuid() {
        SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        // The first call on an install generates and stores a random UUID, and later calls return
        // the stored one. synchronized stops two threads from each generating a different value.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static boolean isWeixinAvailable(Context context) {
        // The context argument is not used; the check goes through AppUtils by package name.
        return AppUtils.isAppInstalled(WEIXIN_PACKAGE);
    }

    public static boolean isAlipayAvailable() {
        return AppUtils.isAppInstalled(ALIPAY_PACKAGE);
    }
}
