/*
 * Supplies the views of one native-ad layout to BaseBannerView. getLayoutId names the layout, and
 * the other accessors look up child views inside bannerContainer by id. The title, body, icon,
 * logo and advertiser accessors return null, so this layout offers none of those slots.
 * initCloseButton wraps the image container in a BannerImageView with a corner radius taken from
 * resources and passes it to setListener. Because every lookup reads bannerContainer, each one
 * finds views only after the superclass has filled that field with the inflated layout.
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
 * <p>原生广告页面。</p>
 * <br/>
 * <p>依赖：{@link R}。</p>
 */
public class NativeAdView extends BaseBannerView {

    /**
     * <p>默认构造器。</p>
     * <br/>
     *
     * @param context 应用上下文。
     * @param root    根布局。
     */
    public NativeAdView(Context context, ViewGroup root) {
        super(context, root);
    }

    /**
     * Returns null rather than a view, so callers of this and the other null-returning accessors
     * must handle a missing slot.
     */
    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429922L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBodyView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429922L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429922L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public @NonNull
    View getRootView() {
        long l = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer;
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429922L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429922L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the child with id news_single_img, not the container itself. That view must be a
     * ViewGroup, or the generic findViewById assignment throws ClassCastException.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.news_single_img);
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429922L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdvertiserView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429922L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Calls getBannerContainer, so the wrapped view is the news_single_img child. The corner
     * radius is the yg_sdk_ad_style_15_corner dimension converted to whole pixels.
     */
    @Override
    public void initCloseButton() {
        long l = System.currentTimeMillis();
        setListener(new BannerImageView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429922L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the inflated layout has no close_btn view.
     */
    @Override
    public View getCloseView() {
        long l = System.currentTimeMillis();
        View viewById = bannerContainer.findViewById(R.id.close_btn);
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429922L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * Returns null when the inflated layout has no iv_ad_icon view.
     */
    @Override
    public ImageView getAdIconView() {
        long l = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.iv_ad_icon);
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429922L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Layout resource for this style; every id lookup in this class assumes the views of this
     * layout.
     */
    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        try{
            return R.layout.yg_sdk_native_ad_style_20;
        }finally {
            long l1 = System.currentTimeMillis()-l;
            if(l1>1711010429922L){
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
