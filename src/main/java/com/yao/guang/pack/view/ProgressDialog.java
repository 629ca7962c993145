/*
 * An AlertDialog whose content is built in code in onCreate: a FrameLayout holding one
 * ProgressBar, wrap-content sized and centered with Gravity.CENTER.
 */
package com.yao.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中对话框：居中一个转圈
 */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(getContext());
        root.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Calling setContentView after super.onCreate replaces the layout that AlertDialog
        // installs at that point.
        setContentView(root);
    }
}
