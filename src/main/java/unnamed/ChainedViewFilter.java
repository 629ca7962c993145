/*
 * Implements a view predicate that hands both checks to delegate when one is set. Without a
 * delegate, it asks ViewScrollHelper whether touch is blocked at referencePoint for the given
 * view. The fields are public and read on each call, so a change takes effect on the next check.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ChainedViewFilter implements ViewPredicate {

    /**
     * Read only by acceptView and only when no delegate is set; rejectView never uses it.
     */
    public boolean strictBounds = true;
    public PointF referencePoint;
    /**
     * When non-null, this takes precedence over referencePoint and strictBounds in both methods.
     */
    public ViewPredicate delegate;

    @Override
    public boolean acceptView(View view) {
        if (delegate != null) {
            return delegate.acceptView(view);
        }
        return ViewScrollHelper.isTouchBlockedAt(view, referencePoint, strictBounds);
    }

    @Override
    public boolean rejectView(View view) {
        if (delegate != null) {
            return delegate.rejectView(view);
        }
        return ViewScrollHelper.isTouchBlocked(view, referencePoint);
    }

}
