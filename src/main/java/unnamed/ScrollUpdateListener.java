/*
 * Scrolls a view frame by frame as an integer ValueAnimator runs. createScrollListener returns
 * this listener only when the view can move the requested way, and each update scrolls by the
 * change since lastOffset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollUpdateListener extends ScrollListenerBase {
    public ScrollUpdateListener(@NonNull View view) {
        super(view);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener createScrollListener(int offset) {
        if (view == null || offset == 0) return null;
        // A negative offset needs the downward check and a positive one the upward check.
        if (offset < 0 && ViewScrollHelper.canScrollDown(view) || offset > 0 && ViewScrollHelper.canScrollUp(view)) {
            lastOffset = offset;
            return this;
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimation) {
        int value = (Integer) valueAnimation.getAnimatedValue();
        // For example, lastOffset 40 and value 25 scroll by -15, and 25 becomes the new baseline.
        // Scroll errors are swallowed, but the baseline still moves.
        int delta = (value - lastOffset);
        try {
            if (view instanceof AbsListView) {
                ListScrollUtils.scrollListBy((AbsListView) view, delta);
            } else {
                view.scrollBy(0, value - lastOffset);
            }
        } catch (Throwable ignore) {
        }
        lastOffset = value;
    }
}
