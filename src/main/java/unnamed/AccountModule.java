package unnamed;

import org.json.JSONObject;

/** The account (phone login) module's reply to its caller. */
public final class AccountModule {

    /**
     * Holds only the callback type and is never instantiated.
     */
    private AccountModule() {
    }

    public interface AccountCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
