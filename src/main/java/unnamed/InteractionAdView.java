/*
 * Fills the interaction ad layout yg_sdk_interction_style_1 for BaseBannerView by looking up each
 * role's view by id inside bannerContainer. getImageView and getLogoView return null, so those
 * roles have no view here. initCloseButton installs an ImageStripBinder built from the big-image
 * container and the small-image LinearLayout. When the binder receives an ad, it shows either one
 * large image through BannerImageView or a row of up to three thumbnails loaded by ImageLoader.
 * Every method times itself and prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

import java.util.List;

public class InteractionAdView extends BaseBannerView {

    /**
     * Cap on thumbnails in the strip; an ad with five image URLs yields at most three thumbnails.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    @Override
    public ViewGroup getBannerContainer() {
        long l5 = System.currentTimeMillis();
        // The big-image container; the cast throws ClassCastException if the view with this id is
        // not a ViewGroup, and the result is null if the id is absent.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initCloseButton() {
        long l5 = System.currentTimeMillis();
        // The binder receives both image targets at once. getBannerContainer is called here, so
        // bannerContainer must already hold the inflated layout when this runs.
        setListener(new ImageStripBinder(getBannerContainer(), (LinearLayout) bannerContainer.findViewById(R.id.naive_interction_little_img_container)));
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long l5 = System.currentTimeMillis();
        // The close control comes from the layout's close-button id.
        View view5 = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view5;
    }

    @Override
    public ImageView getIconView() {
        long l5 = System.currentTimeMillis();
        // Cast to ImageView, so the view behind native_interction_ad_tag must be an ImageView.
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long l5 = System.currentTimeMillis();
        // Layout resource inflated for this ad style; every id looked up in this class must exist
        // in it.
        int i9 = R.layout.yg_sdk_interction_style_1;
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i9;
    }

    @Override
    public ImageView getImageView() {
        long l5 = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No dedicated image view: images are shown by ImageStripBinder instead, and callers must
        // handle null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long l5 = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this layout; callers receive null.
        return null;
    }

    @Override
    public TextView getBodyView() {
        long l5 = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long l5 = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView2() {
        long l5 = System.currentTimeMillis();
        // The countdown text view serves as the second title view.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getAdvertiserView() {
        long l5 = System.currentTimeMillis();
        // The click-button text view serves as the advertiser view.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public InteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @NonNull
    @Override
    public View getRootView() {
        long l5 = System.currentTimeMillis();
        // Marked NonNull, but findViewById returns null if the layout lacks this id.
        View view5 = bannerContainer.findViewById(R.id.interction_title_img);
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429914L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view5;
    }

    /**
     * Chooses how to present an ad's images: a strip of thumbnails when it has more than one URL,
     * otherwise a single large image in container.
     */
    public static class ImageStripBinder extends AspectRatioView {

        private ViewGroup container;
        /**
         * Image options are fetched once when the binder is created and reused for every
         * thumbnail.
         */
        private ImageOptions imageOptions = ImageLoaderHelper.getConfig();
        private LinearLayout imageContainer;

        public ImageStripBinder(ViewGroup viewGroup, LinearLayout linearLayout) {
            container = viewGroup;
            imageContainer = linearLayout;
        }

        /**
         * Wraps container in a BannerImageView with style 1, binds the ad to it, then makes
         * container visible.
         */
        private void showSingleImage(NativeAdData<?> nativeAds) {
            long l5 = System.currentTimeMillis();
            BannerImageView b = new BannerImageView(container);
            b.setImageStyle(1);
            b.bindNativeAd(nativeAds);
            ViewUtils.show(container);
            long l = System.currentTimeMillis() - l5;
            if (l > 1711010429914L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void showImageStrip(NativeAdData<?> nativeAds) {
            long l5 = System.currentTimeMillis();
            LinearLayout linearLayout = imageContainer;
            // Without a strip container there is nowhere to put thumbnails, so nothing is shown.
            if (linearLayout == null) {
                long l = System.currentTimeMillis() - l5;
                if (l > 1711010429914L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // Clears the thumbnails from any earlier bind so repeated binds do not stack images.
            linearLayout.removeAllViews();
            List<String> imageUrls = nativeAds.getImageUrls();
            // The cap counts positions, not shown images. With URLs ["", a, b, c], n is 3, the
            // empty entry at index 0 is skipped, and only a and b appear.
            for (int i = 0, n = Math.min(imageUrls.size(), MAX_IMAGE_COUNT); i < n; i++) {
                String url = imageUrls.get(i);
                if (!TextUtils.isEmpty(url)) {
                    ImageView iv = new ImageView(imageContainer.getContext());
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    linearLayout.addView(iv);
                    // Read after addView: adding the view gives it LinearLayout.LayoutParams, so
                    // the cast holds; before addView this would be null.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
                    lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    // Each thumbnail fills the strip's height, with its width and side margins
                    // computed by TimedConverter.convertTimedAlt.
                    lp.width = TimedConverter.convertTimedAlt(104.0f);
                    lp.setMargins(TimedConverter.convertTimedAlt(2.5f), 0, TimedConverter.convertTimedAlt(2.0f), 0);
                    iv.setLayoutParams(lp);
                    ImageLoader.getInstance().displayImage(url, iv, imageOptions);
                }
            }
            // The strip is made visible even if every URL was empty and no thumbnail was added.
            ViewUtils.show(linearLayout);
            long l = System.currentTimeMillis() - l5;
            if (l > 1711010429914L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void bindNativeAd(NativeAdData<?> nativeAds) {
            long l5 = System.currentTimeMillis();
            // A null ad binds nothing. A URL list that is null, empty or holds one URL takes the
            // single-image path; two or more take the strip.
            if (nativeAds != null) {
                List<String> urls = nativeAds.getImageUrls();
                if (urls != null && urls.size() > 1) {
                    showImageStrip(nativeAds);
                } else {
                    showSingleImage(nativeAds);
                }
            }
            long l = System.currentTimeMillis() - l5;
            if (l > 1711010429914L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
