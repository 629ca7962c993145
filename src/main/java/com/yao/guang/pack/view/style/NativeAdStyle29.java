/*
 * A banner style whose layout is yg_sdk_native_ad_style_29. Its getters supply the title,
 * description, icon, button-text and close views, plus the image frame, and each one is looked up
 * by id inside bannerContainer, a field inherited from BaseBannerView. The lookups run fresh on
 * every call and nothing is cached.
 */
package com.yao.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

import unnamed.BannerImageView;
import unnamed.BaseBannerView;

/**
 * 信息流样式 29：标题、描述、图标、大图、按钮，另显示下载类广告的应用信息（版本、开发者、隐私协议、权限）
 */
public class NativeAdStyle29 extends BaseBannerView {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Each app-info setter finds its TextView again and sets the string as given. It throws
     * NullPointerException if the layout has no view with that id.
     */
    public void setVersionName(String versionName) {
        ((TextView) bannerContainer.findViewById(R.id.tv_app_version)).setText(versionName);
    }

    public void setAuthorName(String authorName) {
        ((TextView) bannerContainer.findViewById(R.id.tv_app_author)).setText(authorName);
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        ((TextView) bannerContainer.findViewById(R.id.tv_app_privacy)).setText(privacyAgreement);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        ((TextView) bannerContainer.findViewById(R.id.tv_app_permissions)).setText(permissionsUrl);
    }

    @Override
    public void initCloseButton() {
        // setListener receives a BannerImageView built on the image frame from getBannerContainer.
        setListener(new BannerImageView(getBannerContainer()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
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
        // The advertiser slot is filled by the button's text view, tv_ad_btn.
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the inner image frame fl_ad_img, not bannerContainer itself.
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }
}
