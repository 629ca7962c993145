package unnamed;

import android.widget.TextView;

/**
 * {@link NativeAdViewWrapper} for a {@link TitleBarView}: the wrapped view keeps its title bar calls.
 */
public class TextViewWrapper extends NativeAdViewWrapper implements TitleBarView {

    /**
     * Takes only a TitleBarView, which is what the casts below rely on for this delegate.
     */
    public TextViewWrapper(TitleBarView delegate) {
        super(delegate);
    }

    @Override
    public TextView getTitleView2() {
        return ((TitleBarView) delegate).getTitleView2();
    }

    @Override
    public void setTitleColor(int color) {
        ((TitleBarView) delegate).setTitleColor(color);
    }
}
