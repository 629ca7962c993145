package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * Defines a contract for monitoring file download progress and lifecycle events.
 * Provides callbacks for different download states including start, retry, progress updates, and completion.
 */
public interface DownloadEventHandler {
    void onPending(final MessageSnapshot snapshot);

    boolean isRunning();

    void onAttach(final BaseDownloadTask.IRunningTask updateConfig,
                  final BaseDownloadTask.LifeCycleCallback loadCallback);

    boolean isReady();

    void clearAll();

    void release();

    void onStarted(final MessageSnapshot snapshot);

    void onConnected(final MessageSnapshot snapshot);

    void onProgress(final MessageSnapshot snapshot);

    void onBlockComplete(final MessageSnapshot snapshot);

    void onRetry(final MessageSnapshot snapshot);

    void onCompleted(final MessageSnapshot snapshot);

    void onError(final MessageSnapshot snapshot);

    void onWarn(final MessageSnapshot snapshot);

    void onPaused(final MessageSnapshot snapshot);

    boolean isInterrupted();
}
