/*
 * Binds a news-feed ad layout to the view roles BannerRenderer asks for, finding each one by id
 * inside bannerContainer. The second title, the subtitle and the main image are not in this layout
 * and return null. initCloseButton wraps the single-image container in a BannerImageView with a
 * corner size from resources and hands it to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 资讯信息流广告
 */
public class NewsAdViewHolder extends BannerRenderer {

    public NewsAdViewHolder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.news_title);
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.news_info);
    }

    @Override
    public TextView getTitleView2() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    @NonNull
    public View getRootView() {
        // The root is the same view as getAdvertiserView, so anything applied to the root also
        // lands on the default_btn text view.
        return getAdvertiserView();
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the inner single-image frame, not the outer bannerContainer field.
        return bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getAdvertiserView() {
        return bannerContainer.findViewById(R.id.default_btn);
    }

    @Override
    public void initCloseButton() {
        // The same pixel size is passed as the first two corner values and zero as the other two;
        // the image view is built on the container from getBannerContainer.
        int tokenCorner = bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        BannerImageView bannerImageView = new BannerImageView(getBannerContainer(), tokenCorner, tokenCorner,
                0, 0);
        bannerImageView.setImageStyle(1);
        setListener(bannerImageView);
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_14;
    }
}
