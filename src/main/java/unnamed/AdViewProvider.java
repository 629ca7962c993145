/*
 * Abstract view set that a host app supplies for a custom banner ad. Subclasses return the layout,
 * root, container and the title, body, image, logo, advertiser and close views to bind ad data
 * into, plus a style type that picks the renderer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 使用方自定义横幅广告样式时提供的视图
 */
public abstract class AdViewProvider {
    private int primaryId;

    /** 1：使用横幅渲染器；其他：原生广告样式 */
    public abstract int getStyleType();

    public abstract int getLayoutId();

    public abstract View getRootView();

    public abstract ViewGroup getContainer();

    public abstract TextView getTitleView();

    public abstract TextView getBodyView();

    public abstract ImageView getIconView();

    public abstract ImageView getImageView();

    public abstract ImageView getLogoView();

    public abstract TextView getAdvertiserView();

    public abstract View getCloseView();

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }
}
