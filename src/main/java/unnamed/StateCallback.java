/*
 * Receives the finished result for a BlackBoxRecord, stores it as the record's enabled flag and
 * posts an ApplyStateRunnable so the record is applied on the main thread; JsonResponseListener
 * creates it when the app supplies a load callback.
 */
package unnamed;

public class StateCallback implements ResultListener.Callback2 {

    public final JsonResponseListener listener;
    public final BlackBoxRecord record;

    public StateCallback(JsonResponseListener listener, BlackBoxRecord record) {
        this.listener = listener;
        this.record = record;
    }

    @Override
    public void onFinished(boolean finished) {
        final long downMillis = System.currentTimeMillis();
        // Set before posting, so the main-thread apply reads the updated flag.
        record.enabled = finished;
        ThreadUtils2.postToMain(new ApplyStateRunnable(this, finished));
        long upMillis = System.currentTimeMillis();
        long downs = upMillis - downMillis;
        if (downs > 1711010429868L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
