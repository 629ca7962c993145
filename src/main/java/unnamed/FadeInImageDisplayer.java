/*
 * Puts a loaded bitmap into its target and then fades the wrapped view from transparent to opaque,
 * but only for load sources whose flag was enabled at construction. onLoadComplete always sets the
 * bitmap first, so the image is in place even when no animation runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 以 淡入 动画 展示 bitmap 的 显示器
 */
public class FadeInImageDisplayer implements BitmapLoadCallback {

    private final int durationMillis;

    private final boolean animateFromNetwork;
    private final boolean animateFromDisc;
    private final boolean animateFromMemory;

    public FadeInImageDisplayer(int durationMillis) {
        // Enables the fade for network, disc-cache and memory-cache loads alike.
        this(durationMillis, true, true, true);
    }

    public static void startFadeIn(View view, int durationMillis) {
        // A null view returns without effect. The decelerate interpolator makes the fade quick at
        // first and slow near full opacity.
        if (view == null) return;

        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(durationMillis);
        animation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(animation);
    }

    public FadeInImageDisplayer(int durationMillis, boolean animateFromNetwork, boolean animateFromDisc, boolean animateFromMemory) {
        this.durationMillis = durationMillis;
        this.animateFromNetwork = animateFromNetwork;
        this.animateFromDisc = animateFromDisc;
        this.animateFromMemory = animateFromMemory;
    }

    @Override
    public void onLoadComplete(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(loadedBitmap);

        // A source whose flag is false, such as MEMORY_CACHE with animateFromMemory false, leaves
        // the view without animation.
        if ((animateFromNetwork && loadedFrom == LoadedFrom.NETWORK) ||
                (animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE) ||
                (animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            startFadeIn(imageAware.getWrappedView(), durationMillis);
        }
    }


}
