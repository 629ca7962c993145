/*
 * Binds one banner ad style to one layout: getLayoutId names the layout, and the getters look up
 * child views by id inside the inherited bannerContainer. They only give useful results once that
 * container holds the inflated layout. Subtitle, icon and advertiser getters return null, so this
 * style offers no such views. initCloseButton reuses getBannerContainer, handing the single-image
 * group and a pixel corner radius to a BannerImageView that is set as the listener.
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
 * Constructor arguments go straight to BaseBannerView; this class declares no fields of its own
 * and reads all views through the inherited bannerContainer.
 */
public class NewsNativeAdView extends BaseBannerView {

    public NewsNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById yields null when the inflated layout has no news_title child, so callers
        // must allow for a missing title.
        TextView view = bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429923L) {
            System.out
            .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // This style has no subtitle, so null is returned instead of a view.
        TextView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429923L) {
            System.out
            .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429923L) {
            System.out
            .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the inner single-image group, not the whole container that getRootView returns.
        ViewGroup group = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429923L) {
            System.out
            .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429923L) {
            System.out
            .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the container itself; with the @NonNull mark, bannerContainer must already be
        // set whenever this is called.
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429923L) {
            System.out
            .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429923L) {
            System.out
            .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels, and
        // getBannerContainer repeats its id lookup here rather than using a cached group.
        setListener(new BannerImageView(getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429923L) {
            System.out
            .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is found by id in the same container and returned as a plain View, so
        // any widget type under iv_btn fits.
        View view = bannerContainer.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429923L) {
            System.out
            .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This layout is where every id searched above must live: news_title, news_single_img,
        // ad_tag and iv_btn.
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429923L) {
            System.out
            .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

}
