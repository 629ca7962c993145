/*
 * Shows a dialog with the app's package and version name and the device's Android release and API
 * level, for example "Android 14 (34)"; the OK button has no listener and only closes the dialog.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;

/**
 * Shows the app's and the device's versions in a dialog.
 */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("SDK information")
                .setMessage(AppUtils.getAppPackageName() + " " + AppUtils.getAppVersionName()
                        + "\nAndroid " + android.os.Build.VERSION.RELEASE + " (" + android.os.Build.VERSION.SDK_INT + ")")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
