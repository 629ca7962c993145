/*
 * Two separate checks on a child View: acceptance and rejection.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {
    boolean acceptView(View child);

    boolean rejectView(View child);
}
