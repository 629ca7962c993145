/*
 * A Runnable that applies the sink's post-processor to an already loaded bitmap and then schedules
 * its display. run logs the save path and processes the bitmap. It then wraps the result in a
 * DisplayBitmapTask tagged as coming from the memory cache. Finally it hands that task to
 * LoadAndDisplayImageTask.runTask with the sink's sync flag and the handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class PostProcessTask implements Runnable {

    private static final String POST_PROCESS_LOG_FORMAT = "PostProcess image before displaying [%s]";

    private final Bitmap bitmap;
    private final LoadingInfo loadingInfo;
    private final ImageTaskEngine engine;
    private final Handler handler;

    public PostProcessTask(ImageTaskEngine engine, Bitmap bitmap, LoadingInfo loadingInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.loadingInfo = loadingInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        AppLogger.debug(POST_PROCESS_LOG_FORMAT, loadingInfo.savePath);

        Bitmap processedBitmap = loadingInfo.sink.getPostProcessor().process(bitmap);
        DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, loadingInfo, engine, LoadedFrom.MEMORY_CACHE);
        LoadAndDisplayImageTask.runTask(displayBitmapTask, loadingInfo.sink.isSyncLoading(), handler, engine);
    }
}
