/*
 * Supplies the views for layout yg_sdk_native_ad_style_2. Title, ad tag, an inner container, an
 * advertiser button and a close button are each looked up by id in the bannerContainer field on
 * every call, while body, cover and icon are null. getRootView returns the advertiser view rather
 * than the container. initCloseButton wraps the inner container in a BannerImageView and hands it
 * to setListener, so the layout must already be inside bannerContainer before either runs. Each
 * method times itself and prints only past a fixed bound.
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
 * 原生广告样式 2 的视图
 */
public class NativeAdStyle2Holder extends BaseBannerView {

    public NativeAdStyle2Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long __start = System.currentTimeMillis();
        // findViewById returns null when the id is absent, so a layout that drops this id yields a
        // null title here rather than an error.
        TextView __result = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public TextView getBodyView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long __start = System.currentTimeMillis();
        ImageView __result = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long __start = System.currentTimeMillis();
        TextView __result = getAdvertiserView();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public ImageView getCoverView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Unlike the bannerContainer field, which is the outer view searched by every getter, this
     * returns the child advanced_view_container found inside it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long __start = System.currentTimeMillis();
        ViewGroup __result = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public TextView getAdvertiserView() {
        long __start = System.currentTimeMillis();
        TextView __result = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Calls getBannerContainer, so the listener is built around the inner advanced_view_container;
     * if that id is missing, BannerImageView receives null.
     */
    @Override
    public void initCloseButton() {
        long __start = System.currentTimeMillis();
        setListener(new BannerImageView(getBannerContainer()));
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * close_btn is looked up fresh on each call, so the result is whatever view carries that id at
     * the time.
     */
    @Override
    public View getCloseView() {
        long __start = System.currentTimeMillis();
        View __result = bannerContainer.findViewById(R.id.close_btn);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public ImageView getIconView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Resource id of the layout searched by every getter; each lookup above depends on this layout
     * containing its id.
     */
    @Override
    public int getLayoutId() {
        long __start = System.currentTimeMillis();
        int __result = R.layout.yg_sdk_native_ad_style_2;
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }
}
