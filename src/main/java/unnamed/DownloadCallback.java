/*
 * Events of one download: start, progress, completion with task and cost, retry decision, warnings
 * and errors.
 */
package unnamed;

import com.liulishuo.filedownloader.download.DownloadRunnable;

public interface DownloadCallback {

    void onStart();

    void onProgress(long progress);

    void onDownloaded(DownloadRunnable task, long progress, long cost);

    boolean shouldRetry(Exception e);

    void onWarning(Exception e);

    void onError(Exception e);
}
