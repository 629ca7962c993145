/*
 * Singleton that forwards to other holders. The application and the context both come from
 * AppHelper, the current activity is the top one tracked by ActivityUtils, and exitApp delegates
 * to AppUtils. getInstance and getAppContext return the same instance. getApplication yields null
 * until AppHelper.init has run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * 更新模块使用的应用上下文与当前 Activity
 */
public class AppContextHolder2 {
    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    public static AppContextHolder2 getInstance() {
        return INSTANCE;
    }

    public static AppContextHolder2 getAppContext() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AppHelper.getApplication();
    }

    public Context getContext() {
        return AppHelper.getApplication();
    }

    public Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public void exitApp() {
        AppUtils.exitApp();
    }
}
