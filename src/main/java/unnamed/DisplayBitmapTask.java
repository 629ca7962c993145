/*
 * Finishes one image load on run. If the target view was collected, or the engine now maps it to
 * another key, the listener store gets onLoadingCancelled. Otherwise the displayer gets the
 * bitmap, the engine drops the view's pending key and the store gets onLoadingComplete. The key
 * comes from loadingInfo.savePath and the target from loadingInfo.queue.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Shows a loaded bitmap in its view, unless the view was collected or now waits for another image.
 */
public final class DisplayBitmapTask implements Runnable {

    private static final String LOG_DISPLAY_IMAGE_IN_IMAGEAWARE = "Display image in ImageAware (loaded from %1$s) [%2$s]";
    private static final String LOG_TASK_CANCELLED_IMAGEAWARE_REUSED = "ImageAware is reused for another image. Task is cancelled. [%s]";
    private static final String LOG_TASK_CANCELLED_IMAGEAWARE_COLLECTED = "ImageAware was collected by GC. Task is cancelled. [%s]";

    private final Bitmap bitmap;
    private final LoadingInfo loadingInfo;
    private final ImageTaskEngine engine;
    private final LoadedFrom loadedFrom;

    public DisplayBitmapTask(Bitmap bitmap, LoadingInfo loadingInfo, ImageTaskEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.loadingInfo = loadingInfo;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        ImageAware imageAware = loadingInfo.queue;
        String memoryCacheKey = loadingInfo.savePath;
        // The collected check runs first, so a view that is gone is never compared against the
        // engine's key.
        if (imageAware.isCollected()) {
            AppLogger.debug(LOG_TASK_CANCELLED_IMAGEAWARE_COLLECTED, memoryCacheKey);
            loadingInfo.store.onLoadingCancelled(loadingInfo.taskId, imageAware.getWrappedView());
        } else if (!memoryCacheKey.equals(engine.getUriForImage(imageAware))) {
            AppLogger.debug(LOG_TASK_CANCELLED_IMAGEAWARE_REUSED, memoryCacheKey);
            loadingInfo.store.onLoadingCancelled(loadingInfo.taskId, imageAware.getWrappedView());
        } else {
            AppLogger.debug(LOG_DISPLAY_IMAGE_IN_IMAGEAWARE, loadedFrom, memoryCacheKey);
            loadingInfo.sink.getDisplayer().onLoadComplete(bitmap, imageAware, loadedFrom);
            // Dropped only after display, so the view no longer counts as waiting for this key.
            engine.removeUriForImage(imageAware);
            loadingInfo.store.onLoadingComplete(loadingInfo.taskId, imageAware.getWrappedView(), bitmap);
        }
    }
}
