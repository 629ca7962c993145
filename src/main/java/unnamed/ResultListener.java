/*
 * onResult delivers remote AdSettings; Callback2 reports completion or cancellation.
 */
package unnamed;

public interface ResultListener {
    public static interface Callback2{

        void onFinished( boolean wasCancelled);
    }

    void onResult( AdSettings remoteSettings, Callback2 callback);
}
