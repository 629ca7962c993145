/*
 * Keeps a list of ignored version numbers in the "update_preference" shared preferences as one
 * string under "ignoreVersions". addIgnoredVersion does a read, append and write;
 * getIgnoredVersions parses the stored text back into strings.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IgnoredVersions {
    private static final String PREFERENCE_NAME = "update_preference";

    public static void addIgnoredVersion(int i) {
        List<String> ignoredVersions = getIgnoredVersions();
        // Duplicates are found by comparing strings. With "[3, 5]" stored, adding 5 writes
        // nothing, and adding 7 stores "[3, 5, 7]".
        if (!ignoredVersions.contains(String.valueOf(i))) {
            ignoredVersions.add(String.valueOf(i));
            // apply() writes to disk asynchronously, but the in-memory value is updated at once,
            // so an immediate getIgnoredVersions sees the new entry.
            getPrefs().edit().putString("ignoreVersions", ignoredVersions.toString()).apply();
        }
    }

    private static SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return AppContextHolder2.getAppContext().getContext().getSharedPreferences("update_preference", 0);
    }

    public static List<String> getIgnoredVersions() {
        // A missing key gives an empty string, which yields an empty list; the result is always a
        // new mutable ArrayList.
        String string = getPrefs().getString("ignoreVersions", "");
        // The value is stored as List.toString(), so entries are separated by ", "
        return TextUtils.isEmpty(string) ? new ArrayList() : new ArrayList(Arrays.asList(string.replace("[", "").replace("]", "").split(",\\s*")));
    }
}
