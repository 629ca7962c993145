/*
 * Supplies one native-ad banner style to BaseBannerView: the layout resource, plus view lookups
 * inside the inherited bannerContainer for the image container and the title. The icon, body,
 * logo, close and advertiser slots all return null. Every method times its own work with
 * System.currentTimeMillis and prints the elapsed value only when it exceeds a fixed constant.
 * initCloseButton depends on getBannerContainer, so it only works once bannerContainer holds the
 * inflated layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdView extends BaseBannerView {

    public NewsAdView(Context context, ViewGroup rootView) {
        // Context and root view are passed straight to the base class; the lookups below read the
        // bannerContainer field that it provides.
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        // Start of the timing pattern repeated in each method: the elapsed milliseconds are
        // printed only if they exceed the constant below.
        long currentTimeMillis = System.currentTimeMillis();

        int yg_sdk_native_ad_style_13 = R.layout.yg_sdk_native_ad_style_13;

        long timeStamp = System.currentTimeMillis() - currentTimeMillis;
        if (timeStamp > 1711010429920L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_13;

    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();

        // findViewById returns null when the id is absent, and the cast throws ClassCastException
        // if the view found is not a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);

        long timeStamp = System.currentTimeMillis() - currentTimeMillis;
        if (timeStamp > 1711010429920L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;

    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();

        // The cast throws ClassCastException if the view under this id is not a TextView; a
        // missing id yields null.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.news_title);

        long timeStamp = System.currentTimeMillis() - currentTimeMillis;
        if (timeStamp > 1711010429920L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;

    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();

        // Always returns null.
        ImageView imageView = null;

        long timeStamp = System.currentTimeMillis() - currentTimeMillis;
        if (timeStamp > 1711010429920L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;

    }

    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();

        // Returns the inherited container unchanged, so it meets the @NonNull contract only if the
        // base has set bannerContainer.
        ViewGroup bannerContainer = this.bannerContainer;

        long timeStamp = System.currentTimeMillis() - currentTimeMillis;
        if (timeStamp > 1711010429920L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;

    }

    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();

        // Always returns null.
        TextView textView = null;

        long timeStamp = System.currentTimeMillis() - currentTimeMillis;
        if (timeStamp > 1711010429920L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;

    }

    @Override
    public void initCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();

        // Looks the container up again through getBannerContainer, wraps it in a BannerImageView
        // and registers that as the listener; a null container is passed through unchecked.
        setListener(new BannerImageView(getBannerContainer()));
        
        long timeStamp = System.currentTimeMillis() - currentTimeMillis;
        if (timeStamp > 1711010429920L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();

        // Always returns null.
        ImageView imageView = null;

        long timeStamp = System.currentTimeMillis() - currentTimeMillis;
        if (timeStamp > 1711010429920L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;

    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();

        // Always returns null.
        View view = null;

        long timeStamp = System.currentTimeMillis() - currentTimeMillis;
        if (timeStamp > 1711010429920L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();

        // Always returns null, like the other unused view slots in this style.
        TextView textView = null;

        long timeStamp = System.currentTimeMillis() - currentTimeMillis;
        if (timeStamp > 1711010429920L) {
            System.out.println(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
