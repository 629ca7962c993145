/*
 * Static-only utility; the private constructor blocks instances.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 重启应用进程（ProcessPhoenix 的 triggerRebirth）
 */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    /**
     * 以新任务启动应用的启动页，然后结束当前进程
     */
    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent nothing is started, yet the process still exits below.
        if (intent != null) {
            // NEW_TASK lets a non-Activity context start it; CLEAR_TASK removes the old task's
            // activities first.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        Runtime.getRuntime().exit(0);
    }
}
