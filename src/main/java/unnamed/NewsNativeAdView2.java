/*
 * Binds one native ad layout to the view slots its base class asks for. getLayoutId names the
 * layout resource. The title, close and image-container getters search bannerContainer for fixed
 * ids, while the body, advertiser, icon and logo getters return null, so this layout supplies no
 * view for those slots. getRootView returns bannerContainer itself, and initCloseButton builds its
 * listener on the container that getBannerContainer finds. Each lookup returns null when
 * bannerContainer holds no view with that id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsNativeAdView2 extends BaseBannerView {

    public NewsNativeAdView2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429923L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return R.layout.yg_sdk_native_ad_style_23;
    }

    @Override
    public TextView getTitleView() {

        long startTime = System.currentTimeMillis();

        // findViewById searches the whole subtree of bannerContainer, so the title may sit at any
        // depth of the layout; the cast fails if news_title is not a TextView.
        TextView titleView = (TextView) bannerContainer.findViewById(R.id.news_title);


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429923L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return titleView;
    }

    @Override
    public TextView getBodyView() {

        long startTime = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429923L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Returning null here tells the caller that this style has no body text slot; it is not a
        // failed lookup.
        return null;
    }

    @Override
    public TextView getAdvertiserView() {

        long startTime = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429923L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }
    @Override
    public View getCloseView() {

        long startTime = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429923L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This returns a plain View with no cast, so the close_btn id may belong to any widget
        // type in the layout.
        return bannerContainer.findViewById(R.id.close_btn);
    }
    @Override
    public ImageView getIconView() {

        long startTime = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429923L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ImageView getLogoView() {

        long startTime = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429923L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();

        // The ad's inner container is the news_single_img group, not the outer bannerContainer
        // that getRootView returns; callers that need the whole inflated layout must use
        // getRootView.
        ViewGroup mBannerRootContainer = bannerContainer.findViewById(R.id.news_single_img);


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429923L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return mBannerRootContainer;
    }

    @NonNull
    @Override
    public View getRootView() {

        long startTime = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429923L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This returns the same outer container the other lookups search, so the caller gets the
        // full layout rather than one child of it.
        return bannerContainer;
    }

    @Override
    public void initCloseButton() {

        long startTime = System.currentTimeMillis();

        // This calls getBannerContainer again, so the listener wraps the news_single_img group; if
        // the layout lacks that id, BannerImageView is built with null.
        setListener(new BannerImageView(getBannerContainer(), true));


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429923L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
