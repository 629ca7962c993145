/*
 * Decides whether the logout flow applies and caches the answer in shared preferences. A lazily
 * created singleton holds a JsonRequestService built on the application context. checkLogout first
 * reads a stored flag and only requests JSON from the server when that flag is false. The response
 * handler saves the logout flag, tip flag and timestamp through saveLogoutState before calling
 * back. logoutWithTip registers a LaunchGate listener that runs checkLogout when the gate reports
 * disabled, and opens LogoutTipActivity on a true result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class ActivityPrivacyService {

    /**
     * Declared volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ActivityPrivacyService instance;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final JsonRequestService repository;

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    /**
     * The context is used only on first creation; later calls ignore it and return the existing
     * instance.
     */
    public static ActivityPrivacyService getInstance(Context context) {

        if (instance == null) {
            synchronized (ActivityPrivacyService.class) {
                if (instance == null) {
                    instance = new ActivityPrivacyService(context);
                }
            }
        }
        return instance;
    }

    private ActivityPrivacyService(Context context) {
        // The application context is taken so that the long-lived singleton does not keep a
        // reference to the caller's Activity.
        this.repository = new JsonRequestService(context.getApplicationContext());
    }

    /**
     * Reads only the stored flag and defaults to false when nothing is stored; no request is made.
     */
    public boolean isLogoutAllowed() {
        SharedPrefsHelper2 sp = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sp.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void checkLogout(BooleanCallback callback) {
        SharedPrefsHelper2 sp = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean logoutState = sp.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // A stored true answers synchronously on the caller's thread and skips the request.
        if (logoutState) {
            callback.onResult(true);
            return;
        }
        // The response is routed through handleLogoutResponse, which persists it before answering.
        repository.requestJsonType0(json -> handleLogoutResponse(callback, json), null);

    }


    private void handleLogoutResponse(BooleanCallback callback, JSONObject json) {
        boolean logoutEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean tipEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The timestamp is read only when logout is enabled; a response with the flag false stores
        // 0 whatever timestamp it carries.
        long lastUpdate = logoutEnabled ? json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0;
        saveLogoutState(logoutEnabled, tipEnabled, lastUpdate);
        // The tip flag is only persisted; the callback receives just the logout flag.
        callback.onResult(logoutEnabled);
    }

    public void fetchLogoutConfig(ResponseCallbacks.SuccessListener<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorCallback) {
        repository.requestJsonType1(successCallback, errorCallback);
    }


    public void logoutWithTip(final Activity activity) {
        LaunchGate.getInstance().addListener(new PolicyDialogListener() {


            @Override
            public void onEnabledChanged(boolean enabled) {
                // Only a disabled state triggers the check, and the tip screen opens only when
                // checkLogout reports true.
                if (!enabled) {
                    checkLogout(logoutEnabled -> {
                        if (logoutEnabled) {
                            LogoutTipActivity.start(activity);
                        }
                    });
                    return;
                }
            }

            @Override
            public void onReset() {
            }
        });
    }

    /**
     * Each call builds its own preferences helper and writes all three values, so callers need not
     * hold one.
     */
    public void saveLogoutState(boolean logoutEnabled, boolean tipEnabled, long lastUpdate) {
        SharedPrefsHelper2 sp = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), logoutEnabled);
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), tipEnabled);
        sp.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), lastUpdate);
    }
}
