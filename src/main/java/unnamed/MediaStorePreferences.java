/*
 * Eager singleton over a private SharedPreferences file holding string values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 调试用键值存储（地址覆盖、测试 ecpm 等）
 */
public class MediaStorePreferences {
    private static final String PREFS_NAME = "media_store_prefs";
    private static final MediaStorePreferences INSTANCE = new MediaStorePreferences();

    public static MediaStorePreferences getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call, so AppHelper must hold the application before first use, though not
     * at construction.
     */
    private SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously; the in-memory value is visible at once.
        prefs().edit().putString(key, value).apply();
    }
}
