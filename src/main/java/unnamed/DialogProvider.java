/*
 * Builds the new-version dialog from the UpdateInfo2 given to prepare. attach and prepare must
 * both run before createDialog, because the dialog and its buttons read those fields. OK dismisses
 * the dialog and starts the download through RequestDispatcher. Cancel, shown only when the update
 * is not forced, reports the cancellation to the builder's chain.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * 检查到新版本时的提示框：确定后开始下载（不提示时直接下载）
 */
public class DialogProvider {

    private RequestBuilder2 builder;
    private UpdateInfo2 update;

    public void attach(RequestBuilder2 builder) {
        this.builder = builder;
    }

    public void prepare(UpdateInfo2 update) {
        this.update = update;
    }

    public Dialog createDialog(Activity activity) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(update.getUpdateTitle())
                .setMessage(update.getUpdateContent())
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    DialogUtils.dismissSafely((Dialog) d);
                    release();
                });
        if (!update.isForced()) {
            dialog.setNegativeButton(android.R.string.cancel, (d, which) -> {
                DialogUtils.dismissSafely((Dialog) d);
                builder.getChain().onCancelled();
            });
        }
        AlertDialog created = dialog.create();
        // Not cancelable, so back presses and outside touches cannot close it; for a forced
        // update, OK is the only way out.
        created.setCancelable(false);
        return created;
    }

    public void release() {
        RequestDispatcher.getInstance().download(update, builder);
    }
}
