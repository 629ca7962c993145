package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class MediaLoader {
    private static final String dataCacheSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String animationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String otherAnimationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Preloads media for a Lottie animation view
     * If the URL has the animation suffix, it is preloaded as a composition
     * Otherwise, it is preloaded through Glide
     * @param context     The context
     * @param lottieView  The Lottie animation view the media is meant for
     * @param url         The media URL
     */
    public static void preload2(Context context, LottieAnimationView lottieView, String url) {
        if (!TextUtils.isEmpty(url) && lottieView != null) {
            // check whether the url is an animation url
            String lowerCaseUrl = url.toLowerCase();
            boolean isAnimation = lowerCaseUrl.endsWith(animationSuffix);
            if (isAnimation) {
                CompositionFactory.fromUrl(AppHelper.getApplication(), url);
            } else {
                Glide.with(context).load(url).preload();
            }
        }
    }

    private static void loadRemoteAnimation(final LottieAnimationView lottieView, final String animationUrl) {
        ThreadUtils4.postBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(animationUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    connection.connect();
                    if (connection.getErrorStream() == null && connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // Get the content type of the animation
                        String contentType = connection.getContentType();
                        if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            final InputStream inputStream = connection.getInputStream();
                            final ZipInputStream zipStream = new ZipInputStream(inputStream);

                            // Parse the animation
                            CompositionFactory.fromZipStream(zipStream, null).addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition lottieComposition) {
                                    // Set the animation to the ImageView

                                    lottieView.setComposition(lottieComposition);
                                    lottieView.setRepeatCount(-1);
                                    lottieView.playAnimation();

                                    // Close the streams
                                    try {
                                        zipStream.close();
                                        inputStream.close();
                                        connection.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            lottieView.setAnimationFromUrl(animationUrl);
                            lottieView.setRepeatCount(-1);
                            lottieView.playAnimation();

                            connection.disconnect();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void cacheAnimation(String lottieUrl)
    {
        // preload lottie animation
        CompositionFactory.fromUrl(AppHelper.getApplication(), lottieUrl);
    }

    /**
     * Loads an animation with success and error callbacks
     * If lottieUrl is not empty, it will be loaded as a Lottie animation
     * Otherwise, it will be loaded as a static image
     * @param lottieView          The Lottie animation view to load into
     * @param lottieUrl           The URL for the Lottie animation
     * @param fallbackImageUrl    The URL for the fallback image
     * @param resultCallback      Notified on success or error, may be null
     */
    public static void loadWithCallback(
        LottieAnimationView lottieView,
        String lottieUrl,
        String fallbackImageUrl,
        ResultCallback4 resultCallback
    ) {
        // Check if lottieUrl is provided
        if (!TextUtils.isEmpty(lottieUrl)) {
            // Load the animation from lottieUrl
            loadLottieUrl(lottieView, lottieUrl, composition -> {
                // Set success() callback
                if (resultCallback != null) {
                    resultCallback.success();
                }
            }, error -> {
                // Set error() callback
                if (resultCallback != null) {
                    resultCallback.error();
                }
            });
        } else {
            Glide.with(
                    lottieView.getContext()
                )
                .load(fallbackImageUrl)
                .priority(Priority.IMMEDIATE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(
                        Drawable resource,
                        Object model,
                        Target<Drawable> target,
                        DataSource dataSource,
                        boolean isFirstResource
                    ) {
                        // Set success() callback
                        if (resultCallback != null) {
                            resultCallback.success();
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(
                        @Nullable GlideException e,
                        Object model,
                        Target<Drawable> target,
                        boolean isFirstResource
                    ) {
                        // Set error() callback
                        if (resultCallback != null) {
                            resultCallback.error();
                        }
                        return false;
                    }
                })
                .into(lottieView);
        }
    }

    public static void loadLottieUrl(
        LottieAnimationView lottieView,
        String lottieUrl,
        CompositionListener successCallback,
        LottieListener<Throwable> errorCallback
    ) {
        if (!TextUtils.isEmpty(lottieUrl) && lottieView != null) {
            lottieView.setAnimationFromUrl(lottieUrl);
            if (errorCallback != null) {
                lottieView.setFailureListener(errorCallback);
            }
            if (successCallback != null) {
                lottieView.addLottieOnCompositionLoadedListener(
                    successCallback
                );
            }
            lottieView.setRepeatCount(-1);
            lottieView.playAnimation();
        }
    }

    /**
     * Loads an image into an ImageView with fallback placeholder
     * If the URL has the data cache suffix, its source data is cached on disk
     * Otherwise, it will be loaded with the specified error and fallback placeholder
     * @param context            The context
     * @param imageView          The image view to load into
     * @param imageUrl           The image URL
     * @param errorPlaceholder   The error placeholder resource ID
     */
    public static void loadImageWithPlaceholder(
        Context context,
        ImageView imageView,
        String imageUrl,
        int errorPlaceholder
    ) {
        if (!TextUtils.isEmpty(imageUrl) && imageView != null) {
            String lowerCaseUrl = imageUrl.toLowerCase();
            boolean cacheData = lowerCaseUrl.endsWith(dataCacheSuffix);
            // These urls keep their source data in the disk cache
            if (cacheData) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context).load(imageUrl).apply(options).into(imageView);
            } else {
                RequestOptions options = new RequestOptions()
                        .error(errorPlaceholder)
                        .fallback(errorPlaceholder);
                Glide.with(context).load(imageUrl).apply(options).into(imageView);
            }
        }
    }

    /**
     * Loads an animation with fallback placeholder
     * If lottieUrl is not empty, it will be loaded as a Lottie animation
     * Otherwise, it will be loaded as a static image
     * @param lottieView          The Lottie animation view to load into
     * @param lottieUrl           The URL for the Lottie animation
     * @param fallbackImageUrl    The URL for the fallback image
     */
    public static void loadAnimationWithFallback(
        LottieAnimationView lottieView,
        String lottieUrl,
        String fallbackImageUrl
    ) {
        loadWithCallback(lottieView,
            lottieUrl,
            fallbackImageUrl,
            null
        );
    }

    /**
     * Loads a Lottie animation synchronously by key into a Lottie animation view
     * @param lottieView     The Lottie animation view to load into
     * @param cacheKey       The key for the Lottie animation
     */
    public static void loadCachedAnimation(
        LottieAnimationView lottieView,
        String cacheKey
    ) {
        try {
            lottieView.setComposition((LottieComposition) CompositionFactory.loadSync(
                    AppHelper.getApplication(),
                    cacheKey
                ).getValue());
            lottieView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a looping animation from a URL into a Lottie animation view
     * @param lottieView  The Lottie animation view to load into
     * @param mediaUrl    The media URL
     */
    public static void loadLottieAnimation(
        LottieAnimationView lottieView,
        String mediaUrl
    ) {
        loadLottieUrl(lottieView, mediaUrl, null, null);
    }

    /**
     * Loads an image into an ImageView with overrides for Width and Height
     * If the URL has the data cache suffix, its source data is cached on disk
     * The size is overridden only when both Width and Height are positive
     * @param context    The context
     * @param imageView  The image view to load into
     * @param imageUrl   The image URL
     * @param overrideW  image override Width
     * @param overrideH  image override Height
     */
    public static void loadImageResized(
        Context context,
        ImageView imageView,
        String imageUrl,
        int overrideW,
        int overrideH
    ) {
        if (!TextUtils.isEmpty(imageUrl) && imageView != null) {
            String lowerCaseUrl = imageUrl.toLowerCase();
            boolean cacheData = lowerCaseUrl.endsWith(dataCacheSuffix);
            // These urls keep their source data in the disk cache
            if (cacheData) {
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                if (overrideW > 0 && overrideH > 0) {
                    requestOptions = requestOptions.override(overrideW, overrideH);
                }
                Glide
                    .with(context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(imageView);
            } else {
                RequestOptions requestOptions = new RequestOptions();
                if (overrideW > 0 && overrideH > 0) {
                    requestOptions = requestOptions.override(overrideW, overrideH);
                }
                Glide
                    .with(context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(imageView);
            }
        }
    }

    // Loads an image without a size override
    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        loadImageResized(
            context,
            imageView,
            imageUrl,
            0,
            0
        );
    }

    // Loads an animation, or a static image when the url has no animation suffix
    public static void loadMedia(Context context, LottieAnimationView lottieView, String mediaUrl) {
        if (!TextUtils.isEmpty(mediaUrl) && lottieView != null) {
            // 检查 URL 后缀是否为动画
            String lowerCaseUrl = mediaUrl.toLowerCase();
            boolean isAnimation = lowerCaseUrl.endsWith(animationSuffix);
            // 加载动画
            if (isAnimation) {
                lottieView.setAnimationFromUrl(mediaUrl);
                lottieView.playAnimation();
                return;
            }
            boolean isOtherAnimation = lowerCaseUrl.endsWith(otherAnimationSuffix);
            if (isOtherAnimation) {
                // Load remote animation
                lottieView.setAnimationFromUrl(mediaUrl);
                lottieView.playAnimation();
                return;
            }
            // 加载静态图像
            loadImage(context, lottieView, mediaUrl);
        }
    }
}
