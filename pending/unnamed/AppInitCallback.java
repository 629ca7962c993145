package unnamed;

import android.content.Context;

public interface AppInitCallback {
    void initialize(Context context);
    void checkPrivacyConsent(ResultCallback<Boolean> callback);
}
