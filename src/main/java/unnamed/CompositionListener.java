package unnamed;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;

/**
 * Lottie 动画加载完成回调
 */
public interface CompositionListener extends LottieOnCompositionLoadedListener {
}
