/*
 * Carries a StateCallback's record and finished flag to ConfigManager.callApplyLoadedConfig when
 * run; StateCallback posts it to the main thread so the apply happens there.
 */
package unnamed;

public class ApplyStateRunnable implements Runnable {

    public final boolean finished;

    public final StateCallback callback;

    public ApplyStateRunnable(StateCallback callback, boolean finished) {
        this.callback = callback;
        this.finished = finished;
    }

    @Override
    public void run() {
        final long downMillis = System.currentTimeMillis();
        // The ConfigManager is reached through the JsonResponseListener that created the callback,
        // so it is the same manager that handled the response.
        ConfigManager.callApplyLoadedConfig(callback.listener.configManager, callback.record, finished);
        long upMillis = System.currentTimeMillis();
        long downs = upMillis - downMillis;
        if (downs > 1711010429868L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
