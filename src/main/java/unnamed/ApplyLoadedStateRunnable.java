/*
 * Carries a LoadedStateCallback's ad settings and finished flag to
 * ConfigManager.callApplyAdSettings when run; LoadedStateCallback posts it to the main thread so
 * the apply happens there.
 */
package unnamed;

public class ApplyLoadedStateRunnable implements Runnable {

    public final boolean finished;

    public final LoadedStateCallback callback;

    public ApplyLoadedStateRunnable(LoadedStateCallback callback, boolean finished) {
        this.callback = callback;
        this.finished = finished;
    }

    @Override
    public void run() {
        // Wall-clock time around the apply is measured, and the print runs only if it exceeds the
        // threshold constant.
        final long downMillis = System.currentTimeMillis();
        ConfigManager.callApplyAdSettings(callback.configManager, callback.adSettings, finished);
        long upMillis = System.currentTimeMillis();
        long downs = upMillis - downMillis;
        if (downs > 1711010429868L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
