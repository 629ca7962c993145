package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class TemplateAdView extends BaseNativeAdView {

    public TemplateAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutResId() {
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
        ViewGroup root = rootView;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return root;
    }

    @Override
    public TextView getAdTitleView() {
long start = System.currentTimeMillis();
        TextView titleView = (TextView) rootView.findViewById(R.id.tv_ad_title);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
long start = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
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
        return null;
    }

    @Override
    public ImageView getAdCloseView() {
long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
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
        TextView iconNameView = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return iconNameView;
    }

    @Override
    public TextView getFallbackTitleView() {
long start = System.currentTimeMillis();
        TextView titleView = getAdTitleView();
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return titleView;
    }

    @Override
    public ImageView getTagImageView() {
long start = System.currentTimeMillis();
        ImageView tagView = (ImageView) rootView.findViewById(R.id.iv_tag);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return tagView;
    }

    @Override
    public void renderBanner() {
long start = System.currentTimeMillis();
        BannerImageView bannerImage = new BannerImageView(getBannerContainer());
        setBannerImage(bannerImage);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1711010429921L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }
}
