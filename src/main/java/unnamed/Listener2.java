/*
 * Abstract callback base for AdEvent progress. Subclasses must implement the start, progress,
 * finish, update, step and failure callbacks. The other callbacks default to doing nothing, and
 * isCancelled defaults to false.
 */
package unnamed;

public abstract class Listener2 {
    // The priority is ignored; only a warning is logged.
    public Listener2(int priority) {
        FileDownloadLog.warn(this, "not handle priority any more");
    }


    /**
     * Unlike the priority constructor, this one logs no warning.
     */
    public Listener2() {
    }

    public void onEvent(AdEvent event, String name, boolean move, int soFarBytes, int totalBytes) {
    }

    public abstract void onStart(AdEvent event);

    public abstract void onProgress(AdEvent event, int soFarBytes, int totalBytes);

    public abstract void onFinish(AdEvent event);

    /**
     * Declared to throw Throwable, so callers of this hook must catch or propagate any failure.
     */
    public void onPrepare(AdEvent event) throws Throwable {
    }

    public boolean isCancelled() {
        return false;
    }

    public void onError(AdEvent event, Throwable e, int soFarBytes, int totalBytes) {
    }

    public abstract void onUpdate(AdEvent event, int total, int connectionIndex);

    public abstract void onStep(AdEvent event, int errorCause, int retryingTimes);

    public abstract void onFailure(AdEvent event, Throwable maxRetryTimes);

    public void onCancel(AdEvent event) {
    }
}
