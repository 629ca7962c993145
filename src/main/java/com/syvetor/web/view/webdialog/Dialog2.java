/*
 * Shows a message in a dialog. show(config) sets a fresh TextView as content on each call, and for
 * a positive duration posts a dismiss after that many milliseconds; for example, 2000 closes it
 * after two seconds.
 */
package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * 显示一段提示的对话框；duration 大于 0 时到时自动关闭，否则点外面关闭
 */
public class Dialog2 extends Dialog {

    public static class DialogConfig {
        public long duration;
        public String message;
    }

    public Dialog2(Activity activity) {
        super(activity);
    }

    public void show(DialogConfig config) {
        TextView textView = new TextView(getContext());
        textView.setText(config.message);
        setContentView(textView);
        setCanceledOnTouchOutside(true);
        show();
        if (config.duration > 0) {
            textView.postDelayed(this::dismiss, config.duration);
        }
    }
}
