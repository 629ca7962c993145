/*
 * Layout-specific subclass of BaseBannerView with the same id lookups as NativeBannerAdView; only
 * the layout resource differs. Each getter searches bannerContainer on every call, and
 * findViewById returns null for an absent id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 信息流样式 16：图标、标题、描述、大图、按钮
 */
public class NativeStyleAdView extends BaseBannerView {

    public NativeStyleAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void initCloseButton() {
        // Wraps the image frame from getBannerContainer in a BannerImageView and passes it to
        // setListener; the close view is not touched here.
        setListener(new BannerImageView(getBannerContainer()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_16;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getAdvertiserView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the inner image frame rather than the bannerContainer field.
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }
}
