/*
 * A banner-style native ad view whose layout id is yg_sdk_native_ad_style_4. The title, body and
 * close views are looked up by id inside bannerContainer, and the image, logo, advertiser and
 * banner-container getters return null. setNativeDate lets the base class bind the data first,
 * then fills a row of ImageViews from the data's image URLs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

import java.util.List;

public class NativeNewsAdView extends BaseBannerView {
    public NativeNewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Hides the row when the list is null or empty. Otherwise it loads as many images as there are
     * both URLs and children. With 5 URLs and 3 ImageViews, loadCount is 3 and only the first
     * three URLs are used. With 2 URLs and 3 views, the third view keeps whatever visibility it
     * already had. Each child up to loadCount must be an ImageView, or the cast throws.
     */
    private void loadImages(LinearLayout container, List<String> imageUrlList) {
        long s = System.currentTimeMillis();
        if (imageUrlList == null || imageUrlList.isEmpty()) {
            ViewUtils.hide(container);
            long e = System.currentTimeMillis() - s;
            if (e > 1711010429925L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int loadCount = Math.min(imageUrlList.size(), container.getChildCount());
        for (int i = 0; i < loadCount; i++) {
            ImageView iv = (ImageView) container.getChildAt(i);
            if (i < container.getChildCount()) {
                ViewUtils.show(iv);
                // Images go through the shared ImageLoader with default options, and the URL at
                // index i goes to child i.
                ImageLoader.getInstance().displayImage(imageUrlList.get(i), iv, ImageOptions.defaultOptions());
            } else {
                iv.setVisibility(View.INVISIBLE);
            }
        }
        // The row is made visible only after its children have been set up.
        ViewUtils.show(container);
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429925L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getBodyView() {
        long s = System.currentTimeMillis();
        // The view is looked up afresh from bannerContainer on each call, and the result is null
        // if the inflated layout lacks this id.
        TextView tv = bannerContainer.findViewById(R.id.news_info);
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429925L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public TextView getTitleView() {
        long s = System.currentTimeMillis();
        TextView tv = bannerContainer.findViewById(R.id.news_title);
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429925L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getImageView() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429925L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; this style shows pictures only through the multiple-image row filled in
        // setNativeDate.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long s = System.currentTimeMillis();
        // The container itself is returned as the root view.
        ViewGroup tv = bannerContainer;
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429925L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getLogoView() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429925L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429925L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null even though getRootView hands out bannerContainer.
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429925L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long s = System.currentTimeMillis();
        View tv = bannerContainer.findViewById(R.id.close_btn);
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429925L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public int getLayoutId() {
        long s = System.currentTimeMillis();
        int id = R.layout.yg_sdk_native_ad_style_4;
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429925L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public void setNativeDate(NativeAdData<?> data) {
        long s = System.currentTimeMillis();
        // The base binding runs before the image row is looked up and filled.
        super.setNativeDate(data);
        LinearLayout imgContent = bannerContainer.findViewById(R.id.multiple_img_container);
        // A layout without the multiple-image container skips image loading. A null URL list is
        // handled inside loadImages by hiding the row.
        if (imgContent != null) {
            // 加载图片
            loadImages(imgContent, data.getImageUrls());
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429925L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
