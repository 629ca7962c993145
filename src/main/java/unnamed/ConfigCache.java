/*
 * Persists one cached string together with the time it was saved, plus a wait in milliseconds, in
 * the application's private SharedPreferences file. saveCache writes the value and the timestamp
 * in one edit, and the wait is stored on its own. Reads fall back to 0 or an empty string when
 * nothing was saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设备指纹（黑盒）的本地缓存：上次取到的值与时间，以及等待新值的时长
 */
public class ConfigCache {

    private static final String PREFS_NAME = "black_box_cache";
    private static final String KEY_VALUE = "value";
    private static final String KEY_SAVED_AT = "saved_at";
    private static final String KEY_WAIT = "wait";

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 取不到新值时最多等待的毫秒数 */
    public static void setCacheTime(long waitMillis) {
        // apply commits to memory at once and writes to disk asynchronously.
        prefs().edit().putLong(KEY_WAIT, waitMillis).apply();
    }

    public static long getCacheCount() {
        return prefs().getLong(KEY_WAIT, 0L);
    }

    public static void saveCache(String value) {
        // The value and the timestamp go in one edit, so getCacheTime always belongs to the value
        // that was stored last.
        prefs().edit().putString(KEY_VALUE, value).putLong(KEY_SAVED_AT, System.currentTimeMillis()).apply();
    }

    /** 缓存值写入的时间 */
    public static long getCacheTime() {
        return prefs().getLong(KEY_SAVED_AT, 0L);
    }

    public static String getCachedValue() {
        return prefs().getString(KEY_VALUE, "");
    }
}
