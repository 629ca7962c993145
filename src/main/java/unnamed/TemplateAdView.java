/*
 * Supplies one banner layout and resolves the views that BaseBannerView requests from the
 * inherited bannerContainer field. The title, icon name, tag image and image frame are found by
 * id; the dislike, close and logo views come back as null. getFallbackTitleView reuses the title
 * view, and initCloseButton wraps the image frame in a BannerImageView before passing it to
 * setListener. Every lookup calls findViewById on bannerContainer, so that field must be set first
 * or the call throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class TemplateAdView extends BaseBannerView {

    public TemplateAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
long start = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_native_ad_style_18;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return layoutResId;
    }

    @NonNull
    @Override
    public View getRootView() {
long start = System.currentTimeMillis();
        // Returns the whole inherited container rather than a child, so it is the same root that
        // every lookup below searches.
        ViewGroup root = bannerContainer;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return root;
    }

    @Override
    public TextView getAdTitleView() {
long start = System.currentTimeMillis();
        TextView titleView = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
long start = System.currentTimeMillis();
        // The local variable shadows the field, so this.bannerContainer is needed here to search
        // the inherited root; the result is the image frame child.
        ViewGroup bannerContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_ad_img);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return bannerContainer;
    }

    @Override
    public View getAdDislikeView() {
long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        // This style provides no dislike, close or logo view, so all three methods return null and
        // callers must check before using them.
        return null;
    }

    @Override
    public ImageView getCloseView() {
long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return null;
    }

    @Override
    public ImageView getLogoView() {
long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return null;
    }

    @Override
    public TextView getAdIconNameView() {
long start = System.currentTimeMillis();
        TextView iconNameView = (TextView) bannerContainer.findViewById(R.id.tv_ad_icon_name);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return iconNameView;
    }

    @Override
    public TextView getFallbackTitleView() {
long start = System.currentTimeMillis();
        // Reuses the title view, so setting either the primary or the fallback text writes into
        // one TextView.
        TextView titleView = getAdTitleView();
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return titleView;
    }

    @Override
    public ImageView getIconView() {
long start = System.currentTimeMillis();
        // The view returned as the icon is found by the tag image id.
        ImageView tagView = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return tagView;
    }

    @Override
    public void initCloseButton() {
long start = System.currentTimeMillis();
        // Builds the wrapper from getBannerContainer, so the image frame child, not the close view
        // (null in this style), is what setListener receives.
        BannerImageView bannerImage = new BannerImageView(getBannerContainer());
        setListener(bannerImage);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }
}
