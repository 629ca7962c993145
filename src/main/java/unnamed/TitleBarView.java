/*
 * Extends NativeAdLayout with a TextView getter for the title and an int-taking title color
 * setter.
 */
package unnamed;

import android.widget.TextView;

public interface TitleBarView extends NativeAdLayout {
    TextView getTitleView2();

    void setTitleColor(final int p0);
}
