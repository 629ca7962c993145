/*
 * Supplies the views for layout yg_sdk_native_ad_style_24 to BaseBannerView. Only the icon is
 * looked up in the layout, and the root view is the bannerContainer field itself. Every other view
 * getter returns null and initCloseButton binds nothing, so shared code using this holder must
 * accept a missing title, body, tag, cover, container, advertiser and close view. Each method
 * brackets its work with two clock reads and prints the difference only past a fixed bound.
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
 * 原生广告样式 24 的视图，只提供图标视图
 */
public class NativeAdStyle24Holder extends BaseBannerView {

    public NativeAdStyle24Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Null tells the caller that this style has no title; any code that sets text on it must check
     * for null first.
     */
    @Override
    public TextView getTitleView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBodyView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long __start = System.currentTimeMillis();
        View __result = bannerContainer;
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public ImageView getCoverView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null even though getRootView returns the container field, so the two getters are not
     * interchangeable for this style.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * No listener is attached, so no close button is wired, which matches getCloseView returning
     * null.
     */
    @Override
    public void initCloseButton() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Searches the container for iv_ad_icon on each call; findViewById gives null if the layout
     * lacks that id, and a view with that id that is not an ImageView would throw
     * ClassCastException.
     */
    @Override
    public ImageView getIconView() {
        long __start = System.currentTimeMillis();
        ImageView __result = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Resource id of the layout whose views the getters search; getIconView depends on this layout
     * containing iv_ad_icon.
     */
    @Override
    public int getLayoutId() {
        long __start = System.currentTimeMillis();
        int __result = R.layout.yg_sdk_native_ad_style_24;
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }
}
