/*
 * A cancelable dialog that shows the caller's checklist text under a fixed title with the
 * privacy_ok label. show fills the shared ChoiceDialogBase layout through bind and then displays
 * it, with null passed for both actions.
 */
package com.yao.guang.standard;

import android.app.Activity;

import com.yao.guang.R;
import com.yao.guang.pack.dialog.ChoiceDialogBase;

/**
 * 调试包的合规检查清单弹窗
 */
public class CheckStandardDialog extends ChoiceDialogBase {

    public CheckStandardDialog(Activity activity) {
        super(activity);
        setCancelable(true);
    }

    public void show(String items) {
        bind(getContext().getText(R.string.privacy_check_title), items, 0, R.string.privacy_ok, null, null);
        show();
    }
}
