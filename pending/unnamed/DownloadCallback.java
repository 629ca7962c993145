package unnamed;

public interface DownloadCallback {

    void onStart();

    void onProgress(long progress);

    void onDownloaded(DownloadTask task, long progress, long cost);

    boolean shouldRetry(Exception e);

    void onWarning(Exception e);

    void onError(Exception e);
}
