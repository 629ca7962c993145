/*
 * Provides a dialog with a title, a message and up to two buttons that cannot be cancelled; bind
 * fills it in before it is shown. Each button dismisses the dialog first and then runs its
 * callback if one is given. Button labels are passed as string resource ids.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 标题、正文与两个按钮的简单弹窗（隐私、权限、合规弹窗共用）
 */
public class ChoiceDialogBase extends Dialog {

    public ChoiceDialogBase(Activity activity) {
        super(activity);
        setContentView(R.layout.privacy_dialog);
        // Back and taps outside cannot close it, so only the buttons dismiss it.
        setCancelable(false);
    }

    /**
     * @param negative 为 0 时不显示左按钮
     */
    protected void bind(CharSequence title, CharSequence message, int negative, int positive,
                        Runnable onNegative, Runnable onPositive) {
        ((TextView) findViewById(R.id.privacy_title)).setText(title);
        ((TextView) findViewById(R.id.privacy_message)).setText(message);
        TextView negativeView = findViewById(R.id.privacy_negative);
        // A negative id of 0 hides the left button and attaches no listener to it.
        if (negative == 0) {
            negativeView.setVisibility(View.GONE);
        } else {
            negativeView.setText(negative);
            negativeView.setOnClickListener(v -> {
                // Dismisses before the callback runs, so a null callback still closes the dialog.
                dismiss();
                if (onNegative != null) onNegative.run();
            });
        }
        TextView positiveView = findViewById(R.id.privacy_positive);
        positiveView.setText(positive);
        positiveView.setOnClickListener(v -> {
            dismiss();
            if (onPositive != null) onPositive.run();
        });
    }

    protected CharSequence textOr(CharSequence text, int fallback) {
        // Null or empty text falls back to the resource; for example, a tip of "" shows
        // privacy_policy_message.
        return TextUtils.isEmpty(text) ? getContext().getText(fallback) : text;
    }
}
