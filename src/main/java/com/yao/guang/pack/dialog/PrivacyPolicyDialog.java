/*
 * Fills the base dialog with the privacy policy texts and two buttons, then shows it.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;

import com.yao.guang.R;

/**
 * 首次启动的隐私政策弹窗
 */
public class PrivacyPolicyDialog extends ChoiceDialogBase {

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
    }

    /**
     * @param onAgree    同意
     * @param onDisagree 不同意
     */
    public void show(Runnable onAgree, Runnable onDisagree) {
        // bind takes the negative callback before the positive one, so onDisagree is passed first
        // and goes to the disagree button.
        bind(getContext().getText(R.string.privacy_policy_title), getContext().getText(R.string.privacy_policy_message),
                R.string.privacy_policy_disagree, R.string.privacy_policy_agree, onDisagree, onAgree);
        show();
    }
}
