/*
 * Contract for the view layer of a native ad, extending INativeAdView. It exposes the root view
 * and context, a layout resource id, a generic container, and the title, advertiser, body, icon,
 * logo, image and banner views, plus switches for visibility and clickability.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.yao.guang.pack.view.INativeAdView;

public interface NativeAdLayout extends INativeAdView {

    @NonNull
    View getRootView();

    void setVisible(boolean visible);

    void setClickable(boolean clickable);

    @Deprecated
    void setCloseVisible(boolean visible);

    View getCloseView();

    Context getContext();

    @LayoutRes
    int getLayoutId();

    <T extends ViewGroup> T getContainer();

    TextView getTitleView();

    TextView getAdvertiserView();

    TextView getBodyView();

    ImageView getIconView();

    ImageView getLogoView();

    ImageView getImageView();

    ViewGroup getBannerContainer();
}
