/*
 * Asks the user to confirm withdrawing privacy consent, with cancel on the left and confirm on the
 * right.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;

import com.yao.guang.R;

/**
 * 撤回隐私政策同意的确认弹窗
 */
public class RevokePrivacyPolicyDialog extends ChoiceDialogBase {

    public RevokePrivacyPolicyDialog(Activity activity) {
        super(activity);
    }

    /**
     * @param onCancel  保留同意
     * @param onConfirm 确认撤回
     */
    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        // Returns without showing anything if the activity is null or finishing; neither callback
        // runs then.
        if (activity == null || activity.isFinishing()) return;
        RevokePrivacyPolicyDialog dialog = new RevokePrivacyPolicyDialog(activity);
        // bind takes negative before positive, so onCancel goes to the cancel button and onConfirm
        // to the confirm button.
        dialog.bind(dialog.getContext().getText(R.string.privacy_revoke_title),
                dialog.getContext().getText(R.string.privacy_revoke_message),
                R.string.privacy_cancel, R.string.privacy_revoke_confirm, onCancel, onConfirm);
        dialog.show();
    }
}
