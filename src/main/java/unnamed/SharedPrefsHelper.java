/*
 * Caches one helper per preference file name in HELPERS, so every open of the same name returns
 * the same object and the same pending editor. Getters read straight from the SharedPreferences.
 * Putters write into a lazily created shared editor, and nothing is stored until apply or commit,
 * after which the editor is dropped and the next put starts a new one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 多文件 SharedPreferences 封装：putX 先写入编辑器，apply/commit 落盘
 */
public class SharedPrefsHelper {
    private static final String FIRST_PREFS = "prefs_first";
    private static final String SECOND_PREFS = "prefs_second";
    private static final String FOURTH_PREFS = "prefs_fourth";
    /**
     * Keyed by file name and only touched inside the static synchronized open.
     */
    private static final Map<String, SharedPrefsHelper> HELPERS = new HashMap<>();

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private SharedPrefsHelper(Context context, String name) {
        // Uses the application context, so a helper cached for the process does not hold on to an
        // activity.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context creates the helper; later calls with the same name ignore the
     * context they pass.
     */
    private static synchronized SharedPrefsHelper open(Context context, String name) {
        SharedPrefsHelper helper = HELPERS.get(name);
        if (helper == null) {
            helper = new SharedPrefsHelper(context, name);
            HELPERS.put(name, helper);
        }
        return helper;
    }

    public static SharedPrefsHelper openFirstPrefs(Context context) {
        return open(context, FIRST_PREFS);
    }

    public static SharedPrefsHelper openSecondPrefs(Context context) {
        return open(context, SECOND_PREFS);
    }

    public static SharedPrefsHelper openFourthPrefs(Context context) {
        return open(context, FOURTH_PREFS);
    }

    /**
     * 预先打开全部文件，免得首次读取时在主线程加载
     */
    public static void reopenAll() {
        Context context = AppHelper.getApplication();
        // getAll waits until the file is loaded from disk, so each of the three files is read into
        // memory here.
        openFirstPrefs(context).prefs.getAll();
        openSecondPrefs(context).prefs.getAll();
        openFourthPrefs(context).prefs.getAll();
    }

    private synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    /**
     * Reads see only stored values: a value put but not yet applied or committed is not returned
     * here.
     */
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public SharedPrefsHelper putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public SharedPrefsHelper putInt(String key, int value) {
        editor().putInt(key, value);
        return this;
    }

    public SharedPrefsHelper putLong(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    public SharedPrefsHelper putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    public synchronized void apply() {
        // apply writes asynchronously without reporting failure; commit below writes synchronously
        // and returns whether it succeeded.
        editor().apply();
        // Dropping the editor makes the next put start a fresh editor instead of reusing one
        // already applied.
        editor = null;
    }

    public synchronized boolean commit() {
        boolean result = editor().commit();
        editor = null;
        return result;
    }
}
