/*
 * Declares a contract for a store set up with a Context that writes ints by key, checks key
 * presence and returns non-null PositionConfigHolder results.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface SettingsStore3 {


    void init(Context context);

    void putInt(String key, int value);

    boolean containsKey(String key);

    @NonNull
    PositionConfigHolder getSetting(String key, boolean flag);

    @NonNull
    PositionConfigHolder getSettingValue(String key, int value);
}
