/*
 * Abstract AnimatorUpdateListener holding the target view and an int lastOffset for subclasses;
 * createScrollListener returns a listener for a given offset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 随刷新动画滚动内容视图
 */
public abstract class ScrollListenerBase implements ValueAnimator.AnimatorUpdateListener {

    protected View view;
    protected int lastOffset;

    public ScrollListenerBase(View view) {
        this.view = view;
    }

    public abstract ValueAnimator.AnimatorUpdateListener createScrollListener(int offset);
}
