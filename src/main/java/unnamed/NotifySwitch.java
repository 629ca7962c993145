/*
 * Stores an on/off switch as a boolean under one decoded key in the preference store opened by
 * SharedPrefsHelper.openFourthPrefs for the application. getInstance returns a single instance,
 * created when SingletonHolder is first used.
 */
package unnamed;

public class NotifySwitch implements SwitchState {



    public static class SingletonHolder {
        private static final NotifySwitch INSTANCE = new NotifySwitch();

        private SingletonHolder() {
        }

        public static NotifySwitch getInstance() {
            return INSTANCE;
        }
    }

    public static NotifySwitch getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        // Reads false until a value has been stored.
        return SharedPrefsHelper.openFourthPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
    }

    @Override
    public boolean applyState(boolean newState) {
        SharedPrefsHelper prefs = SharedPrefsHelper.openFourthPrefs(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), newState);
        // The result is whatever commit reports for the write.
        return prefs.commit();
    }
}
