/*
 * Receives the finished result for a set of AdSettings, stores it as the settings' enabled flag,
 * and posts an ApplyLoadedStateRunnable so ConfigManager applies the settings on the main thread.
 */
package unnamed;

public class LoadedStateCallback implements ResultListener.Callback2 {

    public final ConfigManager configManager;
    public final AdSettings adSettings;

    public LoadedStateCallback(ConfigManager configManager, AdSettings adSettings) {
        this.configManager = configManager;
        this.adSettings = adSettings;
    }

    @Override
    public void onFinished(boolean finished) {
        final long downMillis = System.currentTimeMillis();
        // enabled is written on the calling thread before posting, so the posted apply reads the
        // new value.
        adSettings.enabled = finished;
        ThreadUtils2.postToMain(new ApplyLoadedStateRunnable(this, finished));
        long upMillis = System.currentTimeMillis();
        long downs = upMillis - downMillis;
        if (downs > 1711010429868L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
