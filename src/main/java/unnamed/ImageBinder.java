/*
 * Binds a native ad by passing its first image URL and the held ImageView to ImageLoader's
 * singleton.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

/**
 * 把广告的第一张图片加载到一个ImageView
 */
public class ImageBinder implements AspectRatioSetter {
    private final ImageView imageView;
    private float ratio;

    public ImageBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void bindNativeAd(NativeAdData<?> nativeAdData) {
        List<String> urls = nativeAdData.getImageUrls();
        // A null or empty list loads nothing; default options mean no memory or disk caching.
        if (urls != null && !urls.isEmpty()) {
            ImageLoader.getInstance().loadImage(urls.get(0), imageView, ImageOptions.defaultOptions());
        }
    }
}
