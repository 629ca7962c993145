/*
 * Binds the views of native ad layout style 1 for BaseBannerView: getLayoutId names the layout,
 * and each getter looks up one child of bannerContainer by resource id. Each overriding method
 * wraps its work in the same timing pattern, measuring wall-clock time with
 * System.currentTimeMillis and printing it with a decoded suffix only past a fixed threshold.
 * getRootView returns the default button rather than a container, getLogoView always returns null,
 * and initCloseButton attaches a BannerImageView built from getBannerContainer through
 * setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

/**
 * 原生广告样式 1
 */
public class NativeAdViewHolder2 extends BaseBannerView {

    /**
     * Passes both arguments straight to BaseBannerView, which provides the bannerContainer field
     * that every lookup searches.
     */
    public NativeAdViewHolder2(Context context, ViewGroup container) {
        super(context, container);
    }

    // 广告标题
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no view with this id, so callers
        // may receive null here and in the other getters.
        TextView view = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    // 广告摘要
    @Override
    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    // 广告标签
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    // 广告操作按钮
    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The root view is the default action button obtained through getDefaultButton, so that
        // method's own timing runs nested inside this one.
        TextView view = getDefaultButton();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // No view is looked up, so elapsed covers only the two clock reads, and this style
        // provides no logo view.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return group;
    }

    @Override
    public TextView getDefaultButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public void initCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // getBannerContainer is called here, so the close handling is built around
        // advanced_view_container; if that id is missing, BannerImageView receives null.
        setListener(new BannerImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The result may be null when the layout lacks the shake group, so callers must check it
     * before use.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return group;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public TextView getDiscountTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getAdIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reading a resource constant does no runtime work, so this timing measures almost
        // nothing.
        int layoutResId = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时打印
        if (elapsed > 1711010429919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutResId;
    }
}
