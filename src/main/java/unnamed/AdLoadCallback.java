/*
 * Lifecycle callbacks: started, finished, cancelled, failed, and UpdateInfo2 loaded or updated.
 */
package unnamed;

public interface AdLoadCallback {

    void onStarted();

    void onFinished();

    void onLoaded(UpdateInfo2 updateInfo);

    void onCancelled();

    void onFailed(Throwable t);

    void onUpdated(UpdateInfo2 updateInfo);

}
