/*
 * Drives an update download with a blocking progress dialog and, on failure, a retry dialog.
 * createListener shows the progress dialog and returns a listener that updates it and dismisses it
 * on success or failure. A failure then opens the retry dialog, whose buttons restart the
 * download, exit the app for a forced update, or just close the dialog. The static helpers let the
 * anonymous listeners reach the instance's updateInfo, download and showRetryDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class RetryDialogHelper extends DownloadDialogBase {

    /**
     * The dialog is built on the current activity from the app context holder, not on the activity
     * passed to createListener. It can be cancelled only when the update is not forced.
     */
    private void showRetryDialog() {
        // Create the alert dialog
        new AlertDialog.Builder(AppContextHolder2.getInstance().getCurrentActivity())
                .setCancelable(!this.updateInfo.isForced())
                .setTitle("")
                .setMessage("是否重新下载？")
                .setNeutralButton(this.updateInfo.isForced() ? "" : "", new DialogInterface.OnClickListener() {

                    // Forcedness is read again at click time, while the cancelable setting was
                    // fixed when the dialog was built.
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        //如果是强制更新，点击确定后退出app
                        if (RetryDialogHelper.getDownloadTask(RetryDialogHelper.this).isForced()) {
                            AppContextHolder2.getInstance().exitApp();
                        }
                        //如果不是强制更新，点击确定后关闭Dialog
                        else {
                            dialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        RetryDialogHelper.restartDownload(RetryDialogHelper.this);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    @Override
    public DownloadListener createListener(UpdateInfo2 updateInfo2, Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        // Style 1 is the horizontal bar, so with max 100 it shows whole percentages. The dialog
        // cannot be cancelled and stays until the listener dismisses it.
        progressDialog.setProgressStyle(1);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        DialogUtils.showSafely(progressDialog);
        return new DownloadListener() {
            @Override
            public void onFileReady(File file) {
                DialogUtils.dismissSafely(progressDialog);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long soFar, long total) {
                // Computed in float: 512 of 2048 bytes gives 0.25 × 100 = 25. A total of 0 makes
                // the float NaN or Infinity, and the int cast turns these into 0 or
                // Integer.MAX_VALUE.
                progressDialog.setProgress((int) ((soFar * 1.0f) / total * 100.0f));
            }

            @Override
            public void onFailure(Throwable th) {
                DialogUtils.dismissSafely(progressDialog);
                RetryDialogHelper.openRetryDialog(RetryDialogHelper.this);
            }
        };
    }

    public static void restartDownload(RetryDialogHelper retryDialogHelper) {
        retryDialogHelper.download();
    }

    public static UpdateInfo2 getDownloadTask(RetryDialogHelper retryDialogHelper) {
        return retryDialogHelper.updateInfo;
    }

    public static void openRetryDialog(RetryDialogHelper retryDialogHelper) {
        retryDialogHelper.showRetryDialog();
    }
}
