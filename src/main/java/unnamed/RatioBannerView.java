/*
 * Banner image view that, when its container is a RatioLayout, sets the container's
 * width-to-height ratio before BannerImageView binds the ad data.
 */
package unnamed;

import android.view.ViewGroup;

import com.yao.guang.pack.view.RatioLayout;

/**
 * <p>带宽高比的条幅。</p>
 */
public class RatioBannerView extends BannerImageView {

    /**
     * <p>默认构造器。</p>
     * <br/>
     *
     * @param container 容器布局。
     */
    public RatioBannerView(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindNativeAd(NativeAdData<?> data) {
        long l = System.currentTimeMillis();
        // A ratio of zero or less leaves the layout's existing ratio unchanged. The ratio is set
        // before super.bindNativeAd runs.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.bindNativeAd(data);
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429911L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
