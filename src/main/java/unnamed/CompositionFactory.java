/*
 * Thin static wrappers over LottieCompositionFactory. fromUrl and fromZipStream return
 * asynchronous tasks, while loadSync reads an asset on the calling thread and returns the result
 * directly.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.util.zip.ZipInputStream;

/**
 * Lottie 动画的加载入口
 */
public class CompositionFactory {

    public static LottieTask<LottieComposition> fromUrl(Context context, String url) {
        return LottieCompositionFactory.fromUrl(context, url);
    }

    public static LottieTask<LottieComposition> fromZipStream(ZipInputStream inputStream, String cacheKey) {
        return LottieCompositionFactory.fromZipStream(inputStream, cacheKey);
    }

    /**
     * 按名字同步加载 assets 里的动画
     */
    public static LottieResult<LottieComposition> loadSync(Context context, String fileName) {
        // The LottieResult holds either the composition or the exception, so callers check it
        // instead of catching.
        return LottieCompositionFactory.fromAssetSync(context, fileName);
    }
}
