/*
 * Runs one image request. It first waits while the engine is paused. Then, under the request's
 * lock, it tries the memory cache, the disk cache and finally the URI itself, caches the result
 * where options allow, and post-processes it. The bitmap goes to a DisplayBitmapTask dispatched by
 * runTask, while failures and cancellations go to loadingInfo.store. isTaskNotActual is checked
 * again at each stage because the target view may be given another image meanwhile.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Loads one image (memory cache, disk cache, then its URI, saved to the disk cache first), then shows it.
 */
public final class LoadAndDisplayImageTask implements Runnable {

    private static final String LOG_WAITING_FOR_RESUME = "ImageLoader is paused. Waiting...  [%s]";
    private static final String LOG_START_DISPLAY_IMAGE_TASK = "Start display image task [%s]";
    private static final String LOG_LOAD_IMAGE_FROM_DISK_CACHE = "Load image from disk cache [%s]";
    private static final String LOG_LOAD_IMAGE_FROM_NETWORK = "Load image from network [%s]";
    private static final String LOG_CACHE_IMAGE_IN_MEMORY = "Cache image in memory [%s]";
    private static final String LOG_TASK_CANCELLED = "Task was cancelled [%s]";

    private final ImageTaskEngine engine;
    private final LoadingInfo loadingInfo;
    private final Handler handler;
    private final ImageLoaderConfig configuration;
    private final ImageOptions options;
    private final ImageAware imageAware;
    private final String uri;
    private final String memoryCacheKey;
    /**
     * Starts as NETWORK and is updated as each source is tried, so DisplayBitmapTask learns where
     * the bitmap came from.
     */
    private LoadedFrom loadedFrom = LoadedFrom.NETWORK;

    public LoadAndDisplayImageTask(ImageTaskEngine engine, LoadingInfo loadingInfo, Handler handler) {
        this.engine = engine;
        this.loadingInfo = loadingInfo;
        this.handler = handler;
        this.configuration = engine.configuration;
        this.options = loadingInfo.sink;
        this.imageAware = loadingInfo.queue;
        this.uri = loadingInfo.taskId;
        this.memoryCacheKey = loadingInfo.savePath;
    }

    @Override
    public void run() {
        // Returns without any callback if interrupted while paused or already stale.
        if (waitIfPaused()) return;
        // Held across cache lookup, loading and post-processing; released in finally, so early
        // returns and exceptions never leave it locked.
        ReentrantLock loadFromUriLock = loadingInfo.lock;
        AppLogger.debug(LOG_START_DISPLAY_IMAGE_TASK, memoryCacheKey);
        loadFromUriLock.lock();
        Bitmap bmp;
        try {
            if (isTaskNotActual()) {
                fireCancelEvent();
                return;
            }
            // Looked up only after locking, so a bitmap cached meanwhile by another holder of this
            // lock is reused.
            bmp = configuration.memoryCache.get(memoryCacheKey);
            if (bmp == null || bmp.isRecycled()) {
                bmp = tryLoadBitmap();
                // A null result means tryLoadBitmap has already fired a fail event, so there is
                // nothing to display.
                if (bmp == null) return;
                // The view may have been reassigned during the slow load, so staleness is checked
                // again before caching.
                if (isTaskNotActual()) {
                    fireCancelEvent();
                    return;
                }
                if (options.isCacheInMemory()) {
                    AppLogger.debug(LOG_CACHE_IMAGE_IN_MEMORY, memoryCacheKey);
                    configuration.memoryCache.put(memoryCacheKey, bmp);
                }
            } else {
                loadedFrom = LoadedFrom.MEMORY_CACHE;
            }
            // Runs after caching, so the memory cache keeps the unprocessed bitmap, and
            // post-processing repeats on every memory hit.
            if (options.shouldPostProcess()) {
                bmp = options.getPostProcessor().process(bmp);
            }
        } finally {
            loadFromUriLock.unlock();
        }
        // Dispatched after the lock is released; with sync loading the display runs on this
        // thread.
        runTask(new DisplayBitmapTask(bmp, loadingInfo, engine, loadedFrom), options.isSyncLoading(), handler, engine);
    }

    /** @return true if the task was cancelled while waiting */
    private boolean waitIfPaused() {
        AtomicBoolean pause = engine.getPause();
        if (pause.get()) {
            // The flag is checked again under the lock, so a resume between the two reads does not
            // leave the task waiting.
            synchronized (engine.getPauseLock()) {
                if (pause.get()) {
                    AppLogger.debug(LOG_WAITING_FOR_RESUME, memoryCacheKey);
                    try {
                        engine.getPauseLock().wait();
                    } catch (InterruptedException e) {
                        // An interrupt counts as cancellation; run then returns silently.
                        return true;
                    }
                }
            }
        }
        return isTaskNotActual();
    }

    private Bitmap tryLoadBitmap() {
        Bitmap bitmap = null;
        try {
            File imageFile = configuration.diskCache.get(uri);
            if (imageFile != null && imageFile.exists() && imageFile.length() > 0) {
                AppLogger.debug(LOG_LOAD_IMAGE_FROM_DISK_CACHE, memoryCacheKey);
                loadedFrom = LoadedFrom.DISC_CACHE;
                bitmap = decodeImage(Scheme.FILE.wrap(imageFile.getAbsolutePath()));
            }
            // A null or zero-sized decode from disk falls through to a fresh load from the URI.
            if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                AppLogger.debug(LOG_LOAD_IMAGE_FROM_NETWORK, memoryCacheKey);
                loadedFrom = LoadedFrom.NETWORK;
                // Only http and https URIs are blocked while network access is denied; other
                // schemes still load.
                if (engine.isNetworkDenied() && isNetworkUri()) {
                    fireFailEvent(FailReason.FailType.NETWORK_DENIED, null);
                    return null;
                }
                String imageUriForDecoding = uri;
                // When the download was saved to the disk cache, the cached file is decoded
                // instead of reading the URI a second time.
                if (options.isCacheOnDisk() && tryCacheImageOnDisk()) {
                    imageFile = configuration.diskCache.get(uri);
                    if (imageFile != null) imageUriForDecoding = Scheme.FILE.wrap(imageFile.getAbsolutePath());
                }
                bitmap = decodeImage(imageUriForDecoding);
                if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    fireFailEvent(FailReason.FailType.DECODING_ERROR, null);
                    return null;
                }
            }
        } catch (IOException e) {
            AppLogger.errorThrowable(e);
            fireFailEvent(FailReason.FailType.IO_ERROR, e);
        } catch (OutOfMemoryError e) {
            AppLogger.errorThrowable(e);
            fireFailEvent(FailReason.FailType.OUT_OF_MEMORY, e);
        } catch (Throwable e) {
            AppLogger.errorThrowable(e);
            fireFailEvent(FailReason.FailType.UNKNOWN, e);
        }
        return bitmap;
    }

    private boolean isNetworkUri() {
        Scheme scheme = Scheme.ofUri(uri);
        return scheme == Scheme.HTTP || scheme == Scheme.HTTPS;
    }

    private Bitmap decodeImage(String imageUri) throws IOException {
        // Bundles the key, URI, loadingInfo.listener and downloader for configuration.decoder.
        ImageSource source = new ImageSource(memoryCacheKey, imageUri, loadingInfo.listener, configuration.downloader);
        return configuration.decoder.decode(source);
    }

    private boolean tryCacheImageOnDisk() throws IOException {
        InputStream is = configuration.downloader.getStream(uri, null);
        // No stream means nothing was cached, so the caller decodes the original URI.
        if (is == null) return false;
        try {
            return configuration.diskCache.saveStream(uri, is, (current, total) -> {
                // Progress is reported only when loadingInfo.pool is set; the stream is closed in
                // finally whatever saveStream does.
                if (loadingInfo.pool != null) {
                    loadingInfo.pool.onProgressUpdate(uri, imageAware.getWrappedView(), current, total);
                }
                return true;
            });
        } finally {
            StreamUtils.closeQuietly(is);
        }
    }

    private boolean isTaskNotActual() {
        // A collected view makes the task stale; NonViewAware never reports being collected.
        if (imageAware.isCollected()) return true;
        String currentCacheKey = engine.getUriForImage(imageAware);
        // The task is stale when the engine now maps this view to a different key, e.g. a recycled
        // list row that was given another image.
        return !memoryCacheKey.equals(currentCacheKey);
    }

    private void fireFailEvent(final FailReason.FailType failType, final Throwable failCause) {
        // With sync loading the failure is reported on this thread even if stale; async loading
        // drops it when stale and otherwise dispatches it via runTask.
        if (options.isSyncLoading() || isTaskNotActual()) {
            if (options.isSyncLoading()) {
                loadingInfo.store.onLoadingFailed(uri, imageAware.getWrappedView(), new FailReason(failType, failCause));
            }
            return;
        }
        runTask(() -> loadingInfo.store.onLoadingFailed(uri, imageAware.getWrappedView(), new FailReason(failType, failCause)), false, handler, engine);
    }

    private void fireCancelEvent() {
        AppLogger.debug(LOG_TASK_CANCELLED, memoryCacheKey);
        // Unlike a failure, a cancellation is always reported, either synchronously or dispatched.
        runTask(() -> loadingInfo.store.onLoadingCancelled(uri, imageAware.getWrappedView()), options.isSyncLoading(), handler, engine);
    }

    public static void runTask(Runnable r, boolean sync, Handler handler, ImageTaskEngine engine) {
        // Sync runs inline; otherwise the handler's thread is used, or engine.submitTask when
        // there is no handler.
        if (sync) {
            r.run();
        } else if (handler == null) {
            engine.submitTask(r);
        } else {
            handler.post(r);
        }
    }
}
