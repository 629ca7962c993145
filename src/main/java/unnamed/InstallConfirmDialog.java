/*
 * Builds the dialog that asks whether to install a downloaded package, driven by the UpdateInfo2
 * held in the inherited listener field. The positive button calls submitFile. When the update is
 * forced, that button does not dismiss the dialog; it marks it as not showing instead, so the
 * dismiss Android performs after an AlertDialog button click does nothing and the dialog stays up.
 * Neutral and negative buttons exist only for non-forced updates and call reportShow or
 * reportClose before dismissing. The dialog ignores back presses and outside touches, so its
 * buttons are the only way to leave it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class InstallConfirmDialog extends AdDialogTask {

    @Override
    public Dialog createDialog(Activity activity) {
        String format = String.format("", listener.getVersionName(), listener.getUpdateContent());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f")
                .setMessage(format)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is read through the static accessor because this code runs
                        // inside an anonymous class.
                        if (InstallConfirmDialog.getInstallInfo(InstallConfirmDialog.this).isForced()) {
                            InstallConfirmDialog.dismissDialogFor(InstallConfirmDialog.this, dialog);
                        } else {
                            DialogUtils.dismissSafely((Dialog) dialog);
                        }
                        // submitFile runs after the dialog is either kept or dismissed, in both
                        // the forced and the optional case.
                        InstallConfirmDialog.this.submitFile();
                        // Sensors Data analytics hook, called last so it records the click after
                        // the handling is done.
                        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        // The neutral button appears only when the update is optional and the ignore flag is set.
        if (!listener.isForced() && listener.isIgnore()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            InstallConfirmDialog.this.reportShow();
                            DialogUtils.dismissSafely((Dialog) dialog);
                            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }
                    );
        }
        // A forced update gets no negative button.
        if (!listener.isForced()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            InstallConfirmDialog.this.reportClose();
                            DialogUtils.dismissSafely((Dialog) dialog);
                            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }
                    );
        }
        AlertDialog dialog = builder.create();
        // Both flags are cleared so that, in forced mode, the positive button is the only exit.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    // Marks the dialog as not showing so that dismissing it is skipped.
    private void markDialogDismissed(DialogInterface dialogInterface) {
        try {
            // Looks up mShowing on the superclass of the runtime class, which for the AlertDialog
            // built above is android.app.Dialog. Any reflection failure is swallowed, and the
            // dialog then dismisses as usual.
            Field mShowingField = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
            mShowingField.setAccessible(true);
            mShowingField.set(dialogInterface, Boolean.FALSE);
        } catch (Exception e) {
        }
    }

    /**
     * Static bridge that lets the positive-button listener reach the private helper.
     */
    public static void dismissDialogFor(InstallConfirmDialog installConfirmDialog, DialogInterface dialogInterface) {
        installConfirmDialog.markDialogDismissed(dialogInterface);
    }

    /**
     * Returns the inherited listener field, typed as UpdateInfo2.
     */
    public static UpdateInfo2 getInstallInfo(InstallConfirmDialog installConfirmDialog) {
        return installConfirmDialog.listener;
    }
}
