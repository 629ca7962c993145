/*
 * Declares a settings-store contract: four string key constants decoded at interface
 * initialisation, a reset, an enabled flag, a set of blocked ids that can be added, checked and
 * removed, the last error, and a user id.
 */
package unnamed;

import java.util.Set;

public interface SettingsStore2 {
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    void reset();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void addBlockedIds(Set<String> ids);

    boolean isBlocked(String str);

    int removeBlocked(Set<String> ids);

    String getLastError();

    void setUserId(String str);
}
