/*
 * Initialised with a Context; reports privacy consent through a Boolean callback.
 */
package unnamed;

import android.content.Context;

public interface KeyConstants {
    void initialize(Context context);
    void checkPrivacyConsent(Callback4<Boolean> callback);
}
