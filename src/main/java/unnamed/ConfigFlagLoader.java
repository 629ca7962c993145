/*
 * Answers the ResultListener callback with true when a stored flag is set, and otherwise with the
 * defaultFlag from AdSettings. The flag sits in a static field shared by all instances. It is read
 * from the secondary shared preferences at most once and then reused. When no key is stored,
 * loadFlag only waits briefly for the flag to be set elsewhere.
 */
package unnamed;

public class ConfigFlagLoader implements ResultListener {
    /**
     * null means not yet loaded. loadFlag fills it only when AppPrefs reports a stored key.
     */
    public static Boolean enabled = null;

    public void loadFlag() {
        if (AppPrefs.getInstance().hasStoredKey()) {
            if (enabled == null) {
                enabled = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication())
                        .getBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
            }
            String TAG = StringCipher.decrypt(new byte[]{}, new byte[]{});
            String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + enabled;
        } else {
            // Polls up to 20 times at 50 ms each, about 1 second in total, and stops early as soon
            // as enabled becomes non-null.
            for (int i = 0; enabled == null && i < 20; i++) {
                try {
                    String TAG = StringCipher.decrypt(new byte[]{}, new byte[]{});
                    String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + i;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResult(AdSettings adSettings, Callback2 callback2) {
        loadFlag();
        // A flag that is still null after loadFlag counts as false, so the default from AdSettings
        // decides.
        if (enabled != null && enabled) {
            String TAG = StringCipher.decrypt(new byte[]{}, new byte[]{});
            String message = StringCipher.decrypt(new byte[]{}, new byte[]{});
            callback2.onFinished(true);
        } else {
            String TAG = StringCipher.decrypt(new byte[]{}, new byte[]{});
            String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + adSettings.defaultFlag;
            callback2.onFinished(adSettings.defaultFlag);
        }
    }
}
