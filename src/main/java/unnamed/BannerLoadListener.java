package unnamed;

import android.view.View;

/**
 * 只关心加载成功与失败的图片加载回调
 */
public abstract class BannerLoadListener implements ImageLoadListener {
    /**
     * Start and cancel events are ignored, so subclasses implement only the success and failure
     * callbacks.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
