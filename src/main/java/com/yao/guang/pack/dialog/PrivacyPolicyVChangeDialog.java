/*
 * Shows a one-button notice about a privacy policy change through a static helper.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;

import com.yao.guang.R;

/**
 * 隐私政策版本变更提示
 */
public class PrivacyPolicyVChangeDialog extends ChoiceDialogBase {

    public PrivacyPolicyVChangeDialog(Activity activity) {
        super(activity);
    }

    public static void show(Activity activity, String tip) {
        // Does nothing when the activity is null or finishing.
        if (activity == null || activity.isFinishing()) return;
        PrivacyPolicyVChangeDialog dialog = new PrivacyPolicyVChangeDialog(activity);
        // A negative id of 0 hides the second button, an empty tip falls back to the standard
        // policy message, and OK only dismisses.
        dialog.bind(dialog.getContext().getText(R.string.privacy_policy_change_title),
                dialog.textOr(tip, R.string.privacy_policy_message), 0, R.string.privacy_ok, null, null);
        dialog.show();
    }
}
