/*
 * Starts the Main SDK with the app key from AdConfig, asks it for a query ID, and, when that ID is
 * usable, makes it the user ID and logs in with it. init checks the key, restores a user ID saved
 * in shared preferences, configures Main, then calls fetchQueryId, whose answer arrives in
 * onQueryIdReceived. A new ID triggers requestLogin, unless no user info exists yet; then it waits
 * in pendingId until loginPending runs. A completed login saves the ID so the next init restores
 * it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SdkBootstrap {
    private Context appContext;
    /**
     * Counts unusable query-ID answers and is never reset, so only the first such answer triggers
     * a refetch.
     */
    private int retryCount = 0;
    /**
     * Query ID held back until user info exists; loginPending sends it and clears it.
     */
    private String pendingId;

    private static volatile SdkBootstrap instance;

    /**
     * Double-checked locking: the volatile field makes the finished instance visible to other
     * threads.
     */
    public static SdkBootstrap getInstance() {
        if (instance == null) {
            synchronized (SdkBootstrap.class) {
                if (instance == null) {
                    instance = new SdkBootstrap();
                }
            }
        }
        return instance;
    }

    public void init(Application context, AdConfig cfg) {
        String key = cfg.getAppKey();
        // Without a key nothing is initialized; the listener, if set, gets failure with a null ID.
        if (TextUtils.isEmpty(key)) {
            ResultCallback7 cb = cfg.getListener();
            if (cb != null)
                cb.onResult(false, null);
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Stored only after the key passes, since every later step reads this context.
        this.appContext = context;

        SharedPrefsHelper2 prefs = new SharedPrefsHelper2(
                context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String userId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restores the ID saved by handleLoginResponse in an earlier run, so switchUser sees a
        // matching answer as unchanged.
        if (!TextUtils.isEmpty(userId)) {
            AppSdk.setUserId(userId);
        }

        Main.init(context, key);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        fetchQueryId();
    }

    private void fetchQueryId() {
        Main.getQueryID(appContext, AppSdk.getAppSecret(), null, 1, this::onQueryIdReceived);
    }

    private void onQueryIdReceived(String id) {
        // An empty ID or one made only of zeros counts as no ID.
        boolean inactive = true;
        if (!TextUtils.isEmpty(id)) {
            // Whitespace is trimmed first, so " 000 " counts as inactive, while "0a0" becomes
            // active at its second character.
            for (char c : id.trim().toCharArray()) {
                if (c != '0') {
                    inactive = false;
                    break;
                }
            }
        }
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        if (inactive) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            if (AppSdk.isDebugBuild() && HttpUtils2.isNetworkConnected(appContext)) {
                ToastUtil.showToastTextWithDuration(appContext, msg, true);
            }
            // First unusable answer makes retryCount 1 and refetches without notifying anyone; a
            // second makes it 2 and falls through to report failure.
            if (++retryCount <= 1) {
                fetchQueryId();
                return;
            }
        } else {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            switchUser(id);
        }
        // Reads the config kept by AppSdk, not init's cfg; on failure the reported ID may still be
        // the one restored from preferences.
        ResultCallback7 cb = AppSdk.getAppConfig().getListener();
        if (cb != null) {
            cb.onResult(!inactive, AppSdk.getTagStore().getUserId());
        }

        AdStatLogger.logUserState(!inactive);
    }

    private void switchUser(String newId) {
        // An ID equal to the current one is only logged, so no repeat login is sent.
        if (!newId.equals(AppSdk.getTagStore().getUserId())) {
            AppSdk.setUserId(newId);

            // The ID is already set as the user ID, but login waits until user info is available.
            if (null == AdModuleRegistry.get(UserSessionApi.class).getUserInfo()) {
                pendingId = newId;
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            requestLogin(newId);
        } else {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestLogin(String id) {
        AdModuleRegistry.get(UserSessionApi.class).getJson(
                id,
                resp -> handleLoginResponse(id, resp),
                error -> LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse));
    }

    /**
     * resp is not inspected; any successful response saves the ID.
     */
    private void handleLoginResponse(String id, JSONObject resp) {
        SharedPrefsHelper2 prefs = new SharedPrefsHelper2(
                appContext,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the deferred login at most once, since pendingId is cleared right after.
     */
    public void loginPending() {
        if (!TextUtils.isEmpty(pendingId)) {
            requestLogin(pendingId);
            pendingId = null;
        }
    }
}
