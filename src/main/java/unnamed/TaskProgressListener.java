/*
 * A progress listener whose subclasses must handle byte progress, completion and speed updates. It
 * also accepts the Listener2 callbacks but ignores them all here, so those events are dropped
 * unless a subclass overrides them.
 */
package unnamed;

/**
 * 任务进度状态监听
 */
public abstract class TaskProgressListener extends Listener2 {

    public TaskProgressListener() {}

    public TaskProgressListener(int value) {
        super(value);
    }

    /**
     * Uses long byte counts; the int overload below is empty.
     */
    public abstract void onProgress(AdEvent task, long current, long total);

    public void onStarted(AdEvent task, String url, boolean isContinue, long rangeStart, long rangeEnd) {}

    @Override
    public void onEvent(AdEvent task, String code, boolean isError, int stage, int type) {}

    public abstract void onCompleted(AdEvent task, long totalBytes, long costMs);

    @Override
    public void onProgress(AdEvent task, int current, int total) {}

    @Override
    public void onUpdate(AdEvent task, int stage, int type) {}

    @Override
    public void onError(AdEvent task, Throwable throwable, int stage, int type) {}

    public abstract void onSpeedUpdate(AdEvent task, long bytesPerSecond, long averageBytes);

    public void onRetryWait(AdEvent task, Throwable throwable, int currentRetry, long delayMs) {}

    @Override
    public void onStep(AdEvent task, int stage, int type) {}
}
