/*
 * Carries image URLs and an action for an image ad, bound by fastjson, and can warm Glide's cache
 * with those URLs. preloadImagesAsync passes preloadImages to ThreadUtils4.postMain. preloadImages
 * then issues three independent Glide preloads against the application context, one each for img,
 * subImg and movieImg.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageAdInfo {
    @JSONField(name = "img")
    public String img;

    @JSONField(name = "subImg")
    public String subImg;

    @JSONField(name = "action")
    public String action;

    /**
     * The Java field spelling differs from the JSON key, which must stay as written.
     */
    @JSONField(name = "erlouImgDispalyCondition")
    public int erlouImgDisplayCondition;

    @JSONField(name = "movieImg")
    public String movieImg;

    private void preloadImages() {
        // IMMEDIATE priority with DATA disk caching stores the downloaded source bytes, so later
        // loads of the same URL can skip the network.
        RequestOptions options = new RequestOptions()
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(AppHelper.getApplication())
            .load(this.img)
            .apply(options)
            .preload();

        Glide.with(AppHelper.getApplication())
            .load(this.subImg)
            .apply(options)
            .preload();

        Glide.with(AppHelper.getApplication())
            .load(this.movieImg)
            .apply(options)
            .preload();
    }

    public void preloadImagesAsync() {
        ThreadUtils4.postMain(this::preloadImages);
    }

    public static class ImageAdExtra extends BaseAdInfo {}
}
