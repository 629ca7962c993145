/*
 * Fans each callback out to two receivers. Load-check events go to loadCallback and download
 * events go to downloadListener, and every event of both kinds also goes to the attached
 * UpdateScheduler task. The caller's receiver is always called before the task, and a receiver
 * left null is skipped, so the chain works with none, one or both set. The setters only replace
 * references; events already delivered are not replayed.
 */
package unnamed;

import java.io.File;

/**
 * 请求的回调链：把检查和下载的回调转给设置的回调和守护任务
 */
public class RequestChain implements AdLoadCallback, DownloadListener {

    private AdLoadCallback loadCallback;
    private DownloadListener downloadListener;
    /**
     * Receives every event of both interfaces, after the set callback or listener.
     */
    private UpdateScheduler task;

    public void setLoadCallback(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void attachTask(UpdateScheduler task) {
        this.task = task;
    }

    @Override
    public void onStarted() {
        // The null checks let a chain with no callback set still reach the task, and the reverse.
        if (loadCallback != null) loadCallback.onStarted();
        if (task != null) task.onStarted();
    }

    @Override
    public void onFinished() {
        if (loadCallback != null) loadCallback.onFinished();
        if (task != null) task.onFinished();
    }

    @Override
    public void onLoaded(UpdateInfo2 updateInfo) {
        // Both receivers get the same UpdateInfo2 reference, so a change the first makes to it is
        // seen by the task.
        if (loadCallback != null) loadCallback.onLoaded(updateInfo);
        if (task != null) task.onLoaded(updateInfo);
    }

    @Override
    public void onCancelled() {
        if (loadCallback != null) loadCallback.onCancelled();
        if (task != null) task.onCancelled();
    }

    @Override
    public void onFailed(Throwable t) {
        if (loadCallback != null) loadCallback.onFailed(t);
        if (task != null) task.onFailed(t);
    }

    @Override
    public void onUpdated(UpdateInfo2 updateInfo) {
        if (loadCallback != null) loadCallback.onUpdated(updateInfo);
        if (task != null) task.onUpdated(updateInfo);
    }

    @Override
    public void onStart() {
        if (downloadListener != null) downloadListener.onStart();
        if (task != null) task.onStart();
    }

    @Override
    public void onProgress(long current, long total) {
        if (downloadListener != null) downloadListener.onProgress(current, total);
        if (task != null) task.onProgress(current, total);
    }

    @Override
    public void onFileReady(File file) {
        if (downloadListener != null) downloadListener.onFileReady(file);
        if (task != null) task.onFileReady(file);
    }

    @Override
    public void onFailure(Throwable exception) {
        if (downloadListener != null) downloadListener.onFailure(exception);
        if (task != null) task.onFailure(exception);
    }
}
