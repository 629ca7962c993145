/*
 * Supplies the views for one banner-style native ad layout by looking each slot up by resource ID
 * inside the inherited bannerContainer, and reports the yg_sdk_interction_style_4 layout as its
 * layout. Each getter does a fresh findViewById call rather than caching, so it returns null
 * whenever bannerContainer holds no view with that ID. setNativeDate hands the ad data to the base
 * class first and then loads the ad image into the view from getImageView, if there is one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle4View extends BaseBannerView {

    /**
     * Passes both arguments straight to the base class; this subclass keeps no state of its own.
     */
    public InteractionStyle4View(Context context, ViewGroup adView) {
        super(context, adView);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById is generic, so assigning its result to TextView casts it, and a view of
        // another type under this ID would throw ClassCastException.
        TextView textView  = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        TextView textView  = bannerContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
       TextView textView = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The icon slot is filled from the ad-tag view rather than from a dedicated icon ID.
        ImageView imageView = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Looks up the same R.id.btn as getAdvertiserView, so both getters return one and the same
        // view object.
        View view = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup  viewGroup= bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        // The view under R.id.btn is cast to TextView here, so it must be a TextView or a subclass
        // of it, or this throws.
        TextView textView = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the constant 1 whatever the container holds, with no lookup involved.
        return 1;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Returns a compile-time resource constant, so unlike the view getters this never yields
        // null.
        int integer = R.layout.yg_sdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return integer;
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long start = System.currentTimeMillis();
        // The base class gets the ad data before the image is bound, so the image binding below
        // always runs last.
        super.setNativeDate(nativeAdData);
        // Goes through getImageView, so this does a new lookup of R.id.banner_2 in bannerContainer
        // rather than reusing an earlier result.
        ImageView imageView = getImageView();
        // The null check skips image binding when the container has no banner_2 view; a new
        // ImageBinder is built for each call and is not kept afterwards.
        if (imageView != null) new ImageBinder(imageView).bindNativeAd(nativeAdData);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1711010429916L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
