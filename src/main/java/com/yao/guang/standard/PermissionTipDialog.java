/*
 * A dialog with a caller-given title and tip and two labelled actions, cancel and settings, wired
 * through ChoiceDialogBase.bind.
 */
package com.yao.guang.standard;

import android.app.Activity;

import com.yao.guang.R;
import com.yao.guang.pack.dialog.ChoiceDialogBase;

/**
 * 权限被拒后引导去设置页的弹窗
 */
public class PermissionTipDialog extends ChoiceDialogBase {

    public PermissionTipDialog(Activity activity) {
        super(activity);
    }

    /**
     * @param onSettings 去设置
     * @param onCancel   取消
     */
    public void show(String title, String tip, Runnable onSettings, Runnable onCancel) {
        // The runnables go to bind as onCancel then onSettings, matching the order of the cancel
        // and settings labels. This is the reverse of this method's own parameter order.
        bind(title, tip, R.string.privacy_cancel, R.string.privacy_permission_settings, onCancel, onSettings);
        show();
    }
}
