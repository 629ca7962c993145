package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Which app of the server-supplied package list (KeyListStore) is installed here: the audit config
 * treats a device that has one as in review.
 */
public class RemoteConfigManager {

    public interface Callback {
        void onResult(String selectedKey);
    }

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callback runs at once, on the caller's thread.
     */
    public void requestConfig(Context context, Callback callback) {
        callback.onResult(getSelectedKey());
    }

    public String getSelectedKey() {
        return KeyListStore.getInstance().findMatchingKey();
    }

    /**
     * Holds at most one key, and is empty when no listed app is installed.
     */
    public List<String> getValidKeys() {
        List<String> keys = new ArrayList<>();
        String key = getSelectedKey();
        if (key != null) {
            keys.add(key);
        }
        return keys;
    }
}
