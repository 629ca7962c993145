/*
 * Binds a native-ad banner to the views of one layout. getLayoutId names the layout, and each
 * getter runs a fresh findViewById for a fixed id inside the inherited bannerContainer, so it
 * returns null if that subtree lacks the id. getRootView hands back the call-to-action button
 * rather than a container, and getLogoView always returns null. initCloseButton registers a
 * BannerImageView built over the inner advanced view container.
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

public class NativeAdBinder extends BaseBannerView {

    public NativeAdBinder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Searches only bannerContainer's subtree, so the title must sit inside the layout from
     * getLayoutId for this to return a view.
     */
    @Override
    public TextView getTitleView() {
        long begin = System.currentTimeMillis();
        TextView ret = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * The subtitle is the view with id ad_subtitle; a layout without it makes this return null.
     */
    @Override
    public TextView getSubtitleView() {
        long begin = System.currentTimeMillis();
        TextView ret = (TextView)bannerContainer.findViewById(R.id.ad_subtitle);
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * The icon slot maps to the ad_tag view, not ad_icon; getAdIconView is the method that returns
     * ad_icon.
     */
    @Override
    public ImageView getIconView() {
        long begin = System.currentTimeMillis();
        ImageView ret = (ImageView)bannerContainer.findViewById(R.id.ad_tag);
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Delegates to getCtaButton, so the root and the call-to-action button are the same view, and
     * this returns null whenever that button is absent.
     */
    @NonNull
    @Override
    public View getRootView() {
        long begin = System.currentTimeMillis();
        View ret = getCtaButton();
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * No view is looked up here; this always returns null, so callers get no logo from this
     * binder.
     */
    @Override
    public ImageView getLogoView() {
        long begin = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns the inner advanced_view_container found inside bannerContainer, not bannerContainer
     * itself; initCloseButton wraps this child.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();
        ViewGroup ret = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * The default_btn view, which getRootView also returns.
     */
    @Override
    public TextView getCtaButton() {
        long begin = System.currentTimeMillis();
        TextView ret = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Wraps the inner container from getBannerContainer in a BannerImageView and registers it
     * through setListener; if that lookup finds nothing, the wrapper is built over null.
     */
    @Override
    public void initCloseButton() {
        long begin = System.currentTimeMillis();
        setListener(new BannerImageView(getBannerContainer()));
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Nullable: a layout without fl_shake_group makes this return null.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long begin = System.currentTimeMillis();
        ViewGroup ret = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * The close view is close_btn, looked up again on every call rather than cached.
     */
    @Override
    public View getCloseView() {
        long begin = System.currentTimeMillis();
        View ret = bannerContainer.findViewById(R.id.close_btn);
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Discount tag comes from the discount_tag id and is null when the layout lacks it.
     */
    @Override
    public TextView getDiscountTagView() {
        long begin = System.currentTimeMillis();
        TextView ret = (TextView) bannerContainer.findViewById(R.id.discount_tag);
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Ad icon is the ad_icon view, distinct from the ad_tag view returned by getIconView.
     */
    @Override
    public ImageView getAdIconView() {
        long begin = System.currentTimeMillis();
        ImageView ret = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Selects the style-2 native ad layout; every id the getters above search for is expected in
     * the views this layout produces.
     */
    @Override
    public int getLayoutId() {
        long begin = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_native_ad_style_2;
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429922L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
}
