/*
 * Front end of an image loading pipeline, used as one shared instance. init stores the
 * configuration and builds the ImageTaskEngine once, and every display and load overload funnels
 * into displayImageInternal. That method serves a usable memory-cache bitmap directly or through a
 * post-processing task; otherwise it shows a placeholder and hands a LoadAndDisplayImageTask to
 * the engine. Tasks run inline when the options ask for sync loading, which lets loadImageSync
 * return a bitmap through BitmapCapture. destroy releases the engine and clears both fields, after
 * which init may be called again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public class ImageLoader {

    public static final String INIT_MESSAGE = "Initialize ImageLoader with configuration";
    public static final String DESTROY_MESSAGE = "Destroy ImageLoader";
    private static final String ALREADY_INITIALIZED_MESSAGE = "Try to initialize ImageLoader which had already been initialized before. " + "To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.";
    private static final String NOT_INITIALIZED_MESSAGE = "ImageLoader must be init with configuration before using";
    private static final String NULL_CONFIG_MESSAGE = "ImageLoader configuration can not be initialized with null";
    private static final String NULL_VIEW_MESSAGE = "Wrong arguments were passed to displayImage() method " + "(ImageView reference must not be null)";
    public static final String LOG_MEMORY_CACHE = "Load image from memory cache [%s]";
    public static final String EMPTY_STRING;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly built loader.
     */
    private static volatile ImageLoader instance;
    /**
     * Set together with configuration in init and cleared together with it in destroy.
     */
    private ImageTaskEngine engine;
    private ImageLoaderConfig configuration;
    /**
     * Used whenever a caller passes no listener. setDefaultListener swaps null for a new
     * SimpleImageLoadListener, so this field is never null.
     */
    private ImageLoadListener defaultListener = new SimpleImageLoadListener();

    static {
        EMPTY_STRING = "";
    }

    /**
     * Guards the methods that read configuration; isInited reports the same condition without
     * throwing.
     */
    private void checkInitialized() {
        if (configuration == null) {
            throw new IllegalStateException(NOT_INITIALIZED_MESSAGE);
        }
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each creating a loader.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Sync loading always gets no handler. Otherwise the options' handler is used. If that is null
     * and the caller is on the main thread, a new Handler bound to the main looper is created; a
     * null handler on a background thread stays null.
     */
    private static Handler resolveHandler(ImageOptions options) {
        Handler handler = options.getHandler();
        if (options.isSyncLoading()) {
            handler = null;
        } else if (handler == null && Looper.myLooper() == Looper.getMainLooper()) {
            handler = new Handler();
        }
        return handler;
    }

    public void loadImage(String uri, Size size, ImageOptions options, ImageLoadListener listener) {
        loadImageWithOptions(uri, size, options, listener, null);
    }

    public void displayImage(String uri, ImageView imageView, ImageOptions options, ImageLoadListener listener) {
        displayImageWithProgress(uri, imageView, options, listener, null);
    }

    public void displayImageWithSize(String uri, ImageView imageView, Size size) {
        displayImageInternal(uri, new ImageViewAware(imageView), null, size, null, null);
    }

    public void loadImage(String uri, ImageLoadListener listener) {
        loadImageWithOptions(uri, null, null, listener, null);
    }

    public void displayImageWithProgress(String uri, ImageView imageView, ImageOptions options, ImageLoadListener listener, ProgressListener4 progressListener) {
        displayImageWithOptions(uri, new ImageViewAware(imageView), options, listener, progressListener);
    }

    /**
     * Only the first non-null config takes effect. Later calls log a warning and keep the existing
     * engine and configuration until destroy clears them.
     */
    public synchronized void init(ImageLoaderConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(NULL_CONFIG_MESSAGE);
        }
        if (this.configuration == null) {
            AppLogger.debug(INIT_MESSAGE);
            engine = new ImageTaskEngine(config);
            this.configuration = config;
        } else {
            AppLogger.warn(ALREADY_INITIALIZED_MESSAGE);
        }
    }

    public void displayImageWithOptions(String uri, ImageAware imageAware, ImageOptions options, ImageLoadListener listener, ProgressListener4 progressListener) {
        displayImageInternal(uri, imageAware, options, null, listener, progressListener);
    }

    public void cancelDisplayTask(ImageAware imageAware) {
        engine.removeUriForImage(imageAware);
    }

    public void setDiskCacheEnabled(boolean enabled) {
        engine.denyNetworkDownloads(enabled);
    }

    public void displayImage(String uri, ImageView imageView, ImageLoadListener listener) {
        displayImageWithOptions(uri, new ImageViewAware(imageView), null, listener, null);
    }

    public void displayImage(String uri, ImageAware imageAware, ImageLoadListener listener) {
        displayImageWithOptions(uri, imageAware, null, listener, null);
    }

    public void setDefaultListener(ImageLoadListener listener) {
        defaultListener = listener == null ? new SimpleImageLoadListener() : listener;
    }

    /**
     * Displays into the given view through displayImage, with no listener.
     */
    public void loadImage(String uri, ImageView imageView, ImageOptions options) {
        displayImage(uri, imageView, options);
    }

    public void displayImage(String uri, ImageView imageView, ImageOptions options) {
        displayImageWithOptions(uri, new ImageViewAware(imageView), options, null, null);
    }

    public void loadImage(String uri, ImageOptions options, ImageLoadListener listener) {
        loadImageWithOptions(uri, null, options, listener, null);
    }

    /**
     * Loads without a real view: the URI is wrapped in a NonViewAware of the given size with CROP
     * scaling, so results reach the caller only through the listener. A null size becomes the
     * configured maximum image size instead of a measured view size.
     */
    public void loadImageWithOptions(String uri, Size size, ImageOptions options, ImageLoadListener listener, ProgressListener4 progressListener) {
        checkInitialized();
        if (size == null) {
            size = configuration.getMaxImageSize();
        }
        if (options == null) {
            options = configuration.defaultOptions;
        }
        displayImageWithOptions(uri, new NonViewAware(uri, size, ViewScaleType.CROP), options, listener, progressListener);
    }

    public BitmapStore getMemoryCache() {
        checkInitialized();
        return configuration.memoryCache;
    }

    public void clearImageView(ImageView imageView) {
        engine.removeUriForImage(new ImageViewAware(imageView));
    }

    public void clearDiskCache() {
        checkInitialized();
        configuration.diskCache.clear();
    }

    public void clearMemoryCache() {
        checkInitialized();
        configuration.memoryCache.clear();
    }

    @Deprecated
    public DiskCache2 getDiskCache() {
        return getConfigCache();
    }

    /**
     * Releases the engine first, then closes the disk cache, then nulls both fields so that
     * isInited turns false and init accepts a new configuration.
     */
    public void destroy() {
        if (configuration != null) {
            AppLogger.debug(DESTROY_MESSAGE);
        }

        clearDiskCacheInternal();
        configuration.diskCache.close();
        engine = null;
        configuration = null;
    }

    public String getUriForView(ImageView view) {
        return engine.getUriForImage(new ImageViewAware(view));
    }

    /**
     * Only releases the engine; the contents of the disk cache are not touched here.
     */
    public void clearDiskCacheInternal() {
        engine.release();
    }

    public void displayImage(String uri, ImageAware imageAware, ImageOptions options) {
        displayImageWithOptions(uri, imageAware, options, null, null);
    }

    public DiskCache2 getConfigCache() {
        checkInitialized();
        return configuration.diskCache;
    }

    public void displayImage(String uri, ImageAware imageAware) {
        displayImageWithOptions(uri, imageAware, null, null, null);
    }

    public void resume() {
        engine.resume();
    }

    public void pause() {
        engine.pause();
    }

    public void setPaused(boolean paused) {
        engine.setSuspended(paused);
    }

    public void loadImage(String uri, Size size, ImageLoadListener listener) {
        loadImageWithOptions(uri, size, null, listener, null);
    }

    public void displayImage(String uri, ImageAware imageAware, ImageOptions options, ImageLoadListener listener) {
        displayImageWithOptions(uri, imageAware, options, listener, null);
    }

    public String getUriForImage(ImageAware imageAware) {
        return engine.getUriForImage(imageAware);
    }

    public Bitmap loadImageSyncUri(String uri) {
        return loadImageSync(uri, null, null);
    }

    /**
     * Copies the options with syncLoading switched on, so displayImageInternal runs the task on
     * the calling thread and the bitmap is already in BitmapCapture when loadImage returns.
     * Example: an empty uri reports onLoadingComplete with a null bitmap, so this method returns
     * null.
     */
    public Bitmap loadImageSync(String uri, Size size, ImageOptions options) {
        if (options == null) {
            options = configuration.defaultOptions;
        }
        ImageOptions syncOptions = new ImageOptions.Builder().cloneFrom(options).syncLoading(true).build();
        BitmapCapture capture = new BitmapCapture();
        loadImage(uri, size, syncOptions, capture);
        return capture.getBitmap();
    }

    public boolean isInited() {
        return configuration != null;
    }

    public Bitmap loadImageSync(String uri, Size size) {
        return loadImageSync(uri, size, null);
    }

    public Bitmap loadImageSync(String uri, ImageOptions options) {
        return loadImageSync(uri, null, options);
    }

    /**
     * Central path for all display and load calls. A null listener or null options fall back to
     * the defaults, and a null imageAware throws IllegalArgumentException.
     */
    public void displayImageInternal(String uri, ImageAware imageAware, ImageOptions options, Size size, ImageLoadListener listener, ProgressListener4 progressListener) {
        checkInitialized();
        if (imageAware == null) {
            throw new IllegalArgumentException(NULL_VIEW_MESSAGE);
        }
        if (listener == null) {
            listener = defaultListener;
        }
        if (options == null) {
            options = configuration.defaultOptions;
        }
        // An empty or null URI loads nothing. The view's URI mapping is dropped, the empty-URI
        // drawable or nothing is shown, and the listener gets start and complete with a null
        // bitmap on the calling thread.
        if (TextUtils.isEmpty(uri)) {
            engine.removeUriForImage(imageAware);
            listener.onLoadingStarted(uri, imageAware.getWrappedView());
            if (options.isShowImageForEmptyUri()) {
                imageAware.setImageDrawable(options.getImageForEmptyUri(configuration.resources));
            } else {
                imageAware.setImageDrawable(null);
            }
            listener.onLoadingComplete(uri, imageAware.getWrappedView(), null);
            return;
        }
        // Without an explicit size, the target size is taken from the view and bounded by the
        // configured maximum.
        if (size == null) {
            size = ImageSizeUtils.defineTargetSize(imageAware, configuration.getMaxImageSize());
        }
        // The key is built from the URI and the target size. It is registered for this view before
        // any work starts, so getUriForImage and cancelDisplayTask act on the latest request.
        String memoryCacheKey = CacheKeyUtil.buildKey(uri, size);
        engine.putUriForImage(imageAware, memoryCacheKey);
        listener.onLoadingStarted(uri, imageAware.getWrappedView());
        Bitmap cachedBitmap = configuration.memoryCache.get(memoryCacheKey);
        // A recycled bitmap cannot be drawn, so it is treated as a cache miss and loaded again.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            AppLogger.debug(LOG_MEMORY_CACHE, memoryCacheKey);
            // Post-processing runs as a task even on a cache hit, using the engine's per-URI lock.
            // Sync options run it inline; all others go through submitTask.
            if (options.shouldPostProcess()) {
                LoadingInfo loadingInfo = new LoadingInfo(uri, imageAware, size, memoryCacheKey, options, listener, progressListener, engine.getLockForUri(uri));
                PostProcessTask postProcessTask = new PostProcessTask(engine, cachedBitmap, loadingInfo, resolveHandler(options));
                if (options.isSyncLoading()) {
                    postProcessTask.run();
                } else {
                    engine.submitTask(postProcessTask);
                }
            } else {
                // Without post-processing, the cached bitmap is shown and reported on the calling
                // thread with LoadedFrom.MEMORY_CACHE.
                options.getDisplayer().onLoadComplete(cachedBitmap, imageAware, LoadedFrom.MEMORY_CACHE);
                listener.onLoadingComplete(uri, imageAware.getWrappedView(), cachedBitmap);
            }
        } else {
            // The loading placeholder takes priority over resetting. If neither is set, the view
            // keeps its current image until the task finishes.
            if (options.isShowImageOnLoading()) {
                imageAware.setImageDrawable(options.getImageOnLoading(configuration.resources));
            } else if (options.isResetViewBeforeLoading()) {
                imageAware.setImageDrawable(null);
            }
            LoadingInfo loadingInfo = new LoadingInfo(uri, imageAware, size, memoryCacheKey, options, listener, progressListener, engine.getLockForUri(uri));
            LoadAndDisplayImageTask loadTask = new LoadAndDisplayImageTask(engine, loadingInfo, resolveHandler(options));
            // Sync options run the load on the current thread. Otherwise it goes to the engine
            // through submitLoadTask, which is separate from the submitTask used for
            // post-processing.
            if (options.isSyncLoading()) {
                loadTask.run();
            } else {
                engine.submitLoadTask(loadTask);
            }
        }
    }

    public void displayImage(String uri, ImageView imageView) {
        displayImageWithOptions(uri, new ImageViewAware(imageView), null, null, null);
    }

    @Deprecated
    public void clearCache() {
        clearDiskCache();
    }

    /**
     * Listener used by loadImageSync to keep the bitmap passed to onLoadingComplete. Its private
     * constructor means only this loader creates it.
     */
    public static class BitmapCapture extends SimpleImageLoadListener {

        private Bitmap bitmap;

        private BitmapCapture() {
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public void onLoadingComplete(String uri, View view, Bitmap bitmap2) {
            bitmap = bitmap2;
        }
    }
}
