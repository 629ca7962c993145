/*
 * Places a native ad's content in a host ViewGroup and then resizes the host or the media view to
 * fit that content's aspect ratio. bindNativeAd is the entry point. If the ad supplies its own
 * view, it is moved into the container, and videoMode picks a global-layout listener that sizes it
 * once it has real dimensions. Otherwise an ImageView is built from the corner settings, the first
 * image URL is stored in currentImageUrl and requested through ImageLoader, and a successful load
 * posts applyBitmap to the container. A failed load gets exactly one retry, counted by loadCount,
 * through retryLoad and loadImage.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each instance serves one container and one bound ad. loadCount, layoutListenerAdded and
 * layoutCounter are never reset, so rebinding the same instance skips retries and deferred sizing
 * that already happened.
 */
public class BannerImageView extends AspectRatioView {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * With this style, tall images (width/height at most 0.8) and non-landscape videos get a 16:9
     * frame, and landscape videos keep their own ratio. Any other style makes landscape videos use
     * 0.5625 and lets images set their own height.
     */
    public static final int STYLE_FIT = 1;
    /**
     * Receives the created ImageView or the ad's view. Its width drives every height calculation,
     * and its layout params receive the computed height.
     */
    public ViewGroup container;
    private @ImageStyle int imageStyle = STYLE_FIT;
    /**
     * 0 selects adjustHeightForRatio and 1 selects adjustHeightForMediaView. Any other value adds
     * the video view with no resizing.
     */
    private @VideoMode int videoMode = 0;
    /**
     * Set from the first image URL in bindNativeAd and read again by loadUrl on the retry, so both
     * requests fetch the same address.
     */
    private String currentImageUrl;
    /**
     * Keeps applyBitmap from attaching more than one layout-change listener while the container
     * width is still 0.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Shared by the layout-change listener. Only the caller that reads 0 from getAndIncrement
     * re-runs applyBitmap, so deferred sizing happens at most once per instance.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger();
    /**
     * When true, createImageView makes an auto-circle RoundImageView, and this overrides
     * cornerRadius and the custom corners.
     */
    private boolean circle;
    /**
     * Only values above 0 round the image. The -1 passed by the shorter constructors means a plain
     * ImageView unless circle or customCorner is set.
     */
    private int cornerRadius;
    private boolean customCorner;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;
    /**
     * Counts retry attempts only, because the first request in bindNativeAd calls loadUrl
     * directly. The first failure raises it to 1 and reloads, and the second raises it to 2 and
     * stops.
     */
    private int loadCount;

    public BannerImageView(ViewGroup container) {
        this(container, false);
    }

    /**
     * Passes a radius of -1, so only the circle flag decides whether corners are rounded.
     */
    public BannerImageView(ViewGroup container, boolean circle) {
        this(container, circle, -1);
    }

    public BannerImageView(ViewGroup container, int radius) {
        this(container, false, radius);
    }

    /**
     * Leaves customCorner false, so the four corner fields stay unused for instances built this
     * way.
     */
    public BannerImageView(ViewGroup container, boolean circle, int radius) {
        this.container = container;
        this.circle = circle;
        this.cornerRadius = radius;
        loadCount = 0;
    }

    /**
     * The argument order is topLeft, bottomRight, bottomLeft, topRight, which differs from the
     * field order. Callers must pass radii in exactly this order, and createImageView hands them
     * on as TL, TR, BR, BL.
     */
    public BannerImageView(ViewGroup container, int topLeft, int bottomRight, int bottomLeft, int topRight) {
        this.container = container;
        this.circle = false;
        this.customCorner = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomRight = bottomRight;
        this.cornerBottomLeft = bottomLeft;
        loadCount = 0;
    }

    /**
     * Only affects views bound after this call, because bindNativeAd reads videoMode once when it
     * adds the ad view.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long start = System.currentTimeMillis();
        this.videoMode = videoMode;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Static entry point used by the anonymous load listener to reach the private loadImage,
     * passing the same listener so a second failure comes back through it.
     */
    public static void retryLoad(BannerImageView bannerImageView, BannerLoadListener imageLoadListener) {
        long start = System.currentTimeMillis();
        bannerImageView.loadImage(imageLoadListener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Lets the layout-change listener in applyBitmap reach the shared counter of the enclosing
     * instance.
     */
    public static AtomicInteger getLayoutCounter(BannerImageView bannerImageView) {
        long start = System.currentTimeMillis();
        AtomicInteger layoutCounter = bannerImageView.layoutCounter;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return layoutCounter;
    }

    /**
     * Read by applyBitmap and adjustHeightForRatio when they compute heights, so it must be set
     * before the image finishes loading or the video is laid out.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long start = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Does nothing without both a container and ad data. An ad view takes priority over image
     * URLs, and only the first URL is used.
     */
    @Override
    public void bindNativeAd(final NativeAdData<?> nativeAdData) {
        long start = System.currentTimeMillis();
        if (container == null || nativeAdData == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711010429909L) {
                final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
            return;
        }

        final View videoView = nativeAdData.getAdView();
        if (videoView == null) {
            List<String> imageUrls = nativeAdData.getImageUrls();
            // A null or empty URL list leaves the container untouched, with no view added.
            if (imageUrls == null || imageUrls.size() == 0) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429909L) {
                    final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                }
                return;
            }

            // Built before the request so the load callback can capture this exact instance, which
            // is the same one added to the container below.
            final ImageView imageView = createImageView();
            currentImageUrl = imageUrls.get(0);
            LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentImageUrl);
            loadUrl(new BannerLoadListener() {
                @Override
                public void onLoadingFailed(String url, View view, FailReason result) {
                    long start = System.currentTimeMillis();
                    // Hands this listener back in, so a failure of the retry reaches loadImage
                    // again, where loadCount ends further attempts.
                    retryLoad(BannerImageView.this, this);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1711010429908L) {
                        final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(message);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, final View view2, final Bitmap loadedImage) {
                    long start = System.currentTimeMillis();
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting defers sizing and setImageBitmap to the container's message queue
                    // instead of running them inside the loader callback.
                    container.post(() -> applyBitmapOnView(loadedImage, imageView));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1711010429908L) {
                        final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(message);
                    }
                }

                private void applyBitmapOnView(Bitmap loadedImage, ImageView imageView) {
                    long start = System.currentTimeMillis();
                    applyBitmap(loadedImage, imageView);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1711010429908L) {
                        final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(message);
                    }
                }
            });

            // Added immediately after the request is issued. Its later layout passes are what the
            // deferred-sizing listener in applyBitmap waits for if the container width is still 0.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        } else {
            // Detaches the ad view from any earlier parent first, because ViewGroup.addView throws
            // if the child already has one.
            ViewUtils.removeFromParent(videoView);
            // Both -1 values equal ViewGroup.LayoutParams.MATCH_PARENT, so the video fills the
            // container just as the image does.
            container.addView(videoView, -1, -1);
            if (videoMode == 0) {
                adjustHeightForRatio(videoView);
            } else if (videoMode == 1) {
                adjustHeightForMediaView(videoView);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Retry path only. The count is incremented before the check, so exactly one reload passes and
     * every later call logs and returns.
     */
    private void loadImage(BannerLoadListener imageLoadListener) {
        long start = System.currentTimeMillis();
        loadCount++;
        LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            LogUtil.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711010429909L) {
                final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
            return;
        }

        LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadUrl(imageLoadListener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    private void loadUrl(ImageLoadListener imageLoadListener) {
        long start = System.currentTimeMillis();
        // An empty or null URL issues no request, so no listener callback, and therefore no retry,
        // follows.
        if (!TextUtils.isEmpty(currentImageUrl)) {
            ImageLoader.getInstance().loadImage(currentImageUrl, ImageLoaderHelper.getConfig(), imageLoadListener);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    public static int getImageStyle(BannerImageView bannerImageView) {
        long start = System.currentTimeMillis();
        int imageStyle = bannerImageView.imageStyle;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return imageStyle;
    }

    /**
     * Registers a listener that ignores layouts where the video has zero width or height. It
     * removes itself on the first layout with a real size, so it resizes at most once.
     */
    public void adjustHeightForRatio(final View videoView) {
        long start = System.currentTimeMillis();
        videoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                if (videoView.getWidth() == 0 || videoView.getHeight() == 0) {
                    return;
                }
                // Removed before resizing, because changing the container's height triggers
                // another global layout that would otherwise run this again.
                videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = videoView.getWidth();
                int height = videoView.getHeight();
                double ratio = (double) width / height;
                // True for STYLE_FIT regardless of the video's shape. It picks the override ratio
                // below, not the orientation.
                boolean portrait = getImageStyle(BannerImageView.this) == STYLE_FIT;
                // Example for a 1080 px wide container: a 1920x1080 video keeps 1.78 under
                // STYLE_FIT, giving a height of 607. Under another style it uses 0.5625, giving
                // 1920. A 1080x1920 video gets 1.78 (height 607) under STYLE_FIT and keeps its own
                // 0.5625 (height 1920) otherwise.
                if (height < width) {
                    if (!portrait) {
                        ratio = 0.5625;
                    }
                } else {
                    if (portrait) {
                        ratio = 1.7777777910232544;
                    }
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int heightDp = (int) ((float) containerWidth / ratio);
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // Writes the height and requests layout only when it differs, which avoids a
                // redundant layout pass.
                if (heightDp != containerHeight) {
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightDp);
                    container.getLayoutParams().height = heightDp;
                    container.requestLayout();
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429909L) {
                    final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Sizes the inner media view of a MediaViewLayout, or the view itself otherwise. Zero-size
     * layouts are skipped, and the listener stays registered until one pass actually applies a new
     * size.
     */
    public void adjustHeightForMediaView(final View videoView) {
        long start = System.currentTimeMillis();
        videoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                View measureView = videoView;
                if (measureView instanceof MediaViewLayout) {
                    measureView = ((MediaViewLayout) measureView).getMediaView();
                }

                int width = measureView.getWidth();
                int height = measureView.getHeight();
                // Until the measured view has a size, each global layout falls through and waits
                // for the next one.
                if (width != 0 && height != 0) {

                    boolean portrait = true;
                    double ratio = (double) width / height;
                    double targetRatio;
                    // Equal width and height count as portrait, so a square video is framed at
                    // 16:9 too.
                    if (height < width) {
                        portrait = false;
                        targetRatio = ratio;
                    } else {
                        // 竖版视频按 16:9 横版比例显示
                        targetRatio = 1.7777777910232544;
                    }

                    int containerWidth = container.getWidth();
                    int containerHeight = container.getHeight();
                    // Example for a 1080 px wide container: a 1280x720 video gives height 607 and
                    // width 1079 after float rounding. A 720x1280 video gives height 607 and width
                    // 607 × 0.5625 = 341, so the portrait video is narrowed rather than stretched.
                    int currentHeight = (int) ((float) containerWidth / targetRatio);
                    int currentWidth = (int) ((float) currentHeight * ratio);
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                    // Compares against the container's size but writes to the measured view's
                    // params. A landscape video whose computed size already equals the container's
                    // leaves the listener attached, and it rechecks on every later layout.
                    if (currentHeight != containerHeight || currentWidth != containerWidth) {
                        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentHeight);
                        measureView.getLayoutParams().height = currentHeight;
                        // A width that rounds down to 0 leaves the existing width param untouched
                        // instead of collapsing the view.
                        if (currentWidth != 0) {
                            measureView.getLayoutParams().width = currentWidth;
                        }

                        if (portrait) {
                            videoView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        container.requestLayout();
                        // Removed only after a change is applied, so the requestLayout above
                        // triggers no second adjustment.
                        videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1711010429909L) {
                        final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(message);
                    }
                    return;
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429909L) {
                    final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Must run after the load succeeds, and it is called through the posted runnable. The bitmap
     * is set in every branch, even when sizing is deferred because the container has no width yet.
     */
    public void applyBitmap(Bitmap loadedImage, final ImageView imageView) {
        long start = System.currentTimeMillis();
        LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        int loadImageWidth = loadedImage.getWidth();
        int loadImageHeight = loadedImage.getHeight();
        int containerWidth = container.getWidth();
        if (containerWidth != 0) {

            // The height of a 16:9 frame at the current width, for example 1080 / 1.7777778 = 607.
            int k169height = (int) (containerWidth / 1.7777778F);
            double loadedImageWH = (double) loadImageWidth / loadImageHeight;
            int currentHeight;
            // Tall images under STYLE_FIT keep the CENTER_CROP from createImageView inside a 16:9
            // frame. For example, an 800x1000 image (ratio 0.8) in a 1080 px container gets height
            // 607 and is cropped.
            if ((imageStyle == STYLE_FIT) && loadedImageWH <= 0.8) {
                currentHeight = k169height;
                LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentHeight);
            } else {
                // Any other image makes the container match its ratio and uses FIT_XY to fill it.
                // For example, 1200x600 (ratio 2.0) in 1080 px gives height 540.
                currentHeight = (int) (containerWidth / loadedImageWH);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentHeight);
            }

            LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadImageWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadImageHeight
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentHeight);
            // The height param is written every time, but requestLayout is only called when the
            // result differs from the 16:9 height.
            container.getLayoutParams().height = currentHeight;
            if (k169height != currentHeight) {
                LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + k169height + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentHeight);
                container.requestLayout();
            }

        } else if (!layoutListenerAdded) {
            LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the listener is attached. If the re-run below still sees width 0, it
            // neither adds a second listener nor recurses.
            layoutListenerAdded = true;
            // 容器宽度未知，等图片视图布局完成后再重新计算
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long start = System.currentTimeMillis();
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + top
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + right
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // One-shot listener. It detaches on its first layout change whether or not the
                    // container has a width by then.
                    imageView.removeOnLayoutChangeListener(this);
                    // The counter belongs to the instance, not to this listener, so even listeners
                    // from another call cannot trigger a second re-run.
                    final int increment = getLayoutCounter(BannerImageView.this).getAndIncrement();
                    if (increment == 0) {
                        applyBitmap(loadedImage, imageView);
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1711010429909L) {
                        final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(message);
                    }
                }
            });
        }

        // Shows the bitmap immediately. When sizing is deferred, the re-run sets the same bitmap a
        // second time after resizing.
        imageView.setImageBitmap(loadedImage);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Precedence is circle, then cornerRadius above 0, then customCorner, then a plain ImageView,
     * so a positive radius hides the custom corners.
     */
    public ImageView createImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView;
        if (circle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (customCorner) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
        } else {
            imageView = new ImageView(container.getContext());
        }

        // The CENTER_CROP default only remains for tall STYLE_FIT images, because applyBitmap
        // switches every other image to FIT_XY.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429909L) {
            final String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return imageView;
    }
}
