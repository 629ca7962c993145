/*
 * Binder that takes a display aspect ratio and a native ad's data to render.
 */
package unnamed;

/**
 * 按宽高比展示广告图片的绑定器
 */
public interface AspectRatioSetter {
    void setRatio(float ratio);

    void bindNativeAd(NativeAdData<?> nativeAdData);
}
