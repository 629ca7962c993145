package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 位图加载回调接口
 * <p>
 * 该接口定义了位图加载完成后的回调方法。
 * </p>
 */
public interface BitmapLoadCallback {

    /**
     * 当位图加载完成时调用
     *
     * @param loadedImage 加载的位图
     * @param resource    存放位图的载体
     * @param loadedFrom  位图加载的来源
     */
    void onLoadComplete(Bitmap loadedImage, ImageAware resource, LoadedFrom loadedFrom);
}
