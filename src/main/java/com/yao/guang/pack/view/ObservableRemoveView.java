/*
 * A View that draws nothing and reports each detach from its window to one listener. Each
 * setRemoveListener call replaces the previous listener, and null turns reporting off. If the view
 * is attached again and then detached, the listener fires again.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 放进广告容器的空视图：容器被移除（视图离开窗口）时通知监听者
 */
public class ObservableRemoveView extends View {

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The super call runs first, so the view's own detach handling is finished before the
        // listener reacts.
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
