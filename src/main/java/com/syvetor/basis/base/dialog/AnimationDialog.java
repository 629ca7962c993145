/*
 * Dialog base whose onCreate sets the subclass's layout as content and only then calls init.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 带进出动画样式的对话框基类：子类给出布局和初始化
 */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: init runs after setContentView, so the layout's views already exist when
        // init looks for them.
        setContentView(getLayoutResource());
        init();
    }
}
