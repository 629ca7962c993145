package unnamed;

/**
 * Receives a task's progress, error, success result and final completion.
 */
public interface TaskCallback2 {
    void onProgress(int progress);
    void onError(String error);
    void onSuccess(String result);
    void onComplete();
}
