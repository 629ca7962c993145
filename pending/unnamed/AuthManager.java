/*
 * Keeps one cached user-info object and one cached config object, fetching each through
 * RequestExecutor, saving it to MMKV as JSON and, when the field is null, reading it back from
 * MMKV. load hands requestAuth to ThreadUtils4.postMainMaybeRun. requestAuth answers from the
 * cache or queues the listener, and the loading flag lets only one auth request start while the
 * flag is set. Responses and errors are posted to the main thread before the queue is notified and
 * cleared. Config fetches have no queue and answer their one callback. Other methods forward to
 * WeixinLoginManager, track a login event with SensorsData, and read a stored token.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AuthManager {

    /**
     * In-memory user info, set by saveAuthCache or lazily by getAuthBean; while non-null,
     * requestAuth answers from it and sends no request.
     */
    private UserInfo2 authCache;
    /**
     * In-memory config, set by saveConfig or lazily by getConfig from the same MMKV key saveConfig
     * writes.
     */
    private AuthConfig userConfig;
    /**
     * Listeners waiting on the in-flight auth request; each success or failure path calls them all
     * once and then clears the list.
     */
    private List<AuthListener> pendingCallbacks = new ArrayList<>();
    /**
     * Set by the compareAndSet in requestAuth and reset only by onLoadError, dispatchFailure or
     * handleAuthResponse.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AuthManager instance;
    private final IPushService pushService = ComponentManager.Companion.getInstance().i1IIIill();

    private AuthManager() {}

    /**
     * Resets loading before notifying, so a load issued after a failure sends a new request
     * instead of waiting forever; the listeners receive the Volley message, which can be null.
     */
    private void onLoadError(VolleyError volleyError) {
        loading.set(false);
        for (AuthListener authListener : this.pendingCallbacks) {
            if (authListener != null) {
                authListener.onError(volleyError.getMessage());
            }
        }
        this.pendingCallbacks.clear();
    }

    /**
     * Volley failure entry point; the handling moves to the main thread, where the queue is read
     * and cleared.
     */
    private void postError(VolleyError volleyError) {
        ThreadUtils4.postMain(() -> onLoadError(volleyError));
    }

    /**
     * Saves the bean in memory, gives its profile to AnalyticsHelper, and writes its JSON under
     * the decoded prefix plus the KeyEncoder form of the source, the first key getAuthBean reads.
     */
    private void saveAuthCache(String token, UserInfo2 bean) {
        this.authCache = bean;
        AnalyticsHelper.setUserProfile(bean.profile);
        String encodeString4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        MMKV mmkvCache = MmkvUtils.getMmkv(encodeString4);
        String jSONString = JSON.toJSON(this.authCache).toString();
        String encodeString5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String source = DeviceInfoHelper.getSource(FeatureFlags2.isPauseEnabled());
        mmkvCache.putString(encodeString5 + KeyEncoder.encode(source), jSONString);
    }

    /**
     * Drops the singleton so the next getInstance builds one with empty caches and an empty queue;
     * callers holding the old object keep using it.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * A static synchronized method locks AuthManager.class, so clearInstance and the inner block
     * here share one monitor.
     */
    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * Parses one field of the response as AuthConfig; when parsing gives null, the callback gets a
     * fixed decoded message and nothing is saved.
     */
    private void handleConfigResponse(ConfigCallback configCallback, JSONObject jSONObject) {
        String encodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
        AuthConfig parseObject = JSON.parseObject(jSONObject.optString(encodeString), AuthConfig.class);
        if (parseObject == null) {
            if (configCallback != null) {
                String encodeString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                ThreadUtils4.postMain(() -> configCallback.onError(encodeString2));
                return;
            }
            return;
        }
        // Saving comes first, so by the time onSuccess runs on the main thread the config is in
        // memory and in MMKV.
        saveConfig(parseObject);
        if (configCallback != null) {
            ThreadUtils4.postMain(() -> configCallback.onSuccess(parseObject));
        }
    }

    /**
     * Same as onLoadError but with a fixed decoded message; used when the response cannot be
     * parsed or the request call itself throws.
     */
    private void dispatchFailure() {
        this.loading.set(false);
        for (AuthListener authListener : this.pendingCallbacks) {
            if (authListener != null) {
                String encodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
                authListener.onError(encodeString);
            }
        }
        this.pendingCallbacks.clear();
    }

    /**
     * Runs on the main thread through onAuthResponse. The second string is read with "" as default
     * and passed to saveAuthCache.
     */
    private void handleAuthResponse(JSONObject jSONObject) {
        String encodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
        UserInfo2 parseObject = JSON.parseObject(jSONObject.optString(encodeString), UserInfo2.class);
        String encodeString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String optString = jSONObject.optString(encodeString2, "");
        if (parseObject == null) {
            dispatchFailure();
            return;
        }
        // The cache is filled before listeners run, so any requestAuth they trigger is answered
        // from memory.
        saveAuthCache(optString, parseObject);
        this.loading.set(false);
        for (AuthListener authListener : this.pendingCallbacks) {
            if (authListener != null) {
                authListener.onSuccess(parseObject);
            }
        }
        this.pendingCallbacks.clear();
    }

    private void clearAll() {
        AnalyticsHelper.reset();
        ComponentManager.Companion.getInstance().getAdComponent().l1I1I1lli();
    }

    /**
     * The key is the decoded prefix plus source.hashCode() in decimal; for a source of "abc" that
     * is prefix + "96354". getConfig builds the same key, so a change in the FeatureFlags2 flag
     * that changes the source also changes which entry is read.
     */
    private void saveConfig(AuthConfig settingModel) {
        this.userConfig = settingModel;
        String encodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
        MMKV mmkvCache = MmkvUtils.getMmkv(encodeString);
        String jSONString = JSON.toJSON(this.userConfig).toString();
        String source = DeviceInfoHelper.getSource(FeatureFlags2.isPauseEnabled());
        String encodeString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        mmkvCache.putString(encodeString2 + source.hashCode(), jSONString);
    }

    /**
     * Trace with an empty cache: A is queued, loading goes false to true and a request is sent; B
     * arrives before the reply, is queued, the compareAndSet fails and nothing is sent; the reply
     * notifies A and B and empties the list. A null listener is not queued but can still start a
     * request.
     */
    private void requestAuth(AuthListener authListener) {
        if (this.authCache != null) {
            if (authListener != null) {
                authListener.onSuccess(this.authCache);
            }
            return;
        }
        if (authListener != null) {
            this.pendingCallbacks.add(authListener);
        }
        // only one request runs at a time; later callers wait in pendingCallbacks
        if (this.loading.compareAndSet(false, true)) {
            try {
                RequestExecutor.getInstance().request(jSONObject -> onAuthResponse(jSONObject), volleyError -> postError(volleyError));
            } catch (Exception e) {
                // If sending throws synchronously, the queued listeners get the failure on the
                // main thread, and loading is reset there.
                ThreadUtils4.postMain(() -> dispatchFailure());
            }
        }
    }

    /**
     * Moves the network success callback onto the main thread.
     */
    private void onAuthResponse(JSONObject jSONObject) {
        ThreadUtils4.postMain(() -> handleAuthResponse(jSONObject));
    }

    /**
     * Forwards all three login outcomes unchanged; requestListener is dereferenced on each
     * outcome, so it must be non-null.
     */
    public void startAuthFlow(Context context, RequestListener2 requestListener) {
        WeixinLoginManager.getInstance().login(context, new RequestListener2() {

            @Override
            public void onSuccess(ShareUserInfo shareUserInfo) {
                requestListener.onSuccess(shareUserInfo);
            }

            @Override
            public void onCancel() {
                requestListener.onCancel();
            }

            @Override
            public void onError(String str) {
                requestListener.onError(str);
            }
        });
    }

    /**
     * A null value returns early without writing anything. An empty value is not tracked but is
     * still stored below. A non-empty value is tracked only when it differs from the value held by
     * the component manager.
     */
    public void trackLogin(String str) {
        if (str == null) {
            return;
        }
        String encodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
        String savedValue = ComponentManager.Companion.getInstance().II1l1Ilii().i11IlllIII();
        if (!TextUtils.isEmpty(str) && !str.equals(savedValue)) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(encodeString, str);
                String encodeString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                SensorsDataAPI.sharedInstance().track(encodeString2, jSONObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The write happens whether or not the event was tracked, and commit is called right after
        // putString.
        SharedPrefsHelper secondPrefs = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        String encodeString4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        secondPrefs.putString(encodeString4, str);
        secondPrefs.commit();
    }

    /**
     * Forwards authorize through WeixinLoginManager and relays the AlipayAuthBean and the other
     * two outcomes unchanged.
     */
    public void startAlipayAuth(Context context, AuthCallback authCallback) {
        WeixinLoginManager.getInstance().authorize(context, new AuthCallback() {

            @Override
            public void onSuccess(AlipayAuthBean alipayAuthBean) {
                authCallback.onSuccess(alipayAuthBean);
            }

            @Override
            public void onCancel() {
                authCallback.onCancel();
            }

            @Override
            public void onError(String str) {
                authCallback.onError(str);
            }
        });
    }

    /**
     * Each call sends its own request, since there is no queue or loading flag here. Network
     * results reach the callback on the main thread. If requestConfig throws, onError runs
     * directly on the calling thread.
     */
    public void fetchConfig(ConfigCallback configCallback) {
        try {
            RequestExecutor.getInstance().requestConfig(jSONObject -> handleConfigResponse(configCallback, jSONObject), volleyError -> {
                if (configCallback != null) {
                    String message = volleyError.getMessage();
                    ThreadUtils4.postMain(() -> configCallback.onError(message));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (configCallback != null) {
                String encodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
                configCallback.onError(encodeString);
            }
        }
    }

    /**
     * Reads the KeyEncoder-form key first, then the hashCode-form key. When both are absent the
     * result is null, and the field stays null, so the next call reads MMKV again.
     */
    public UserInfo2 getAuthBean() {
        if (this.authCache == null) {
            String source = DeviceInfoHelper.getSource(FeatureFlags2.isPauseEnabled());
            String encodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
            MMKV mmkvCache = MmkvUtils.getMmkv(encodeString);
            String encodeString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encode = KeyEncoder.encode(source);
            this.authCache = JSON.parseObject(mmkvCache.getString(encodeString2 + encode, null), UserInfo2.class);
            UserInfo2 userInfo2 = this.authCache;
            // fall back to the entry keyed by the source's hash code
            if (userInfo2 == null) {
                String encodeString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                this.authCache = JSON.parseObject(mmkvCache.getString(encodeString3 + source.hashCode(), null), UserInfo2.class);
            }
        }
        return this.authCache;
    }

    /**
     * Public entry to the queued auth load; the false argument is passed through to ThreadUtils4.
     */
    public void load(AuthListener authListener) {
        ThreadUtils4.postMainMaybeRun(() -> requestAuth(authListener), false);
    }

    /**
     * Reads only the hashCode-form key, the one saveConfig writes.
     */
    public AuthConfig getConfig() {
        if (this.userConfig == null) {
            String source = DeviceInfoHelper.getSource(FeatureFlags2.isPauseEnabled());
            this.userConfig = JSON.parseObject(MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + source.hashCode(), null), AuthConfig.class);
        }
        return this.userConfig;
    }

    /**
     * When the stored token is empty, it is read once more after 2000 ms on a background thread,
     * and that value, possibly null, goes to onTokenReceived. The try covers only the first read,
     * not the delayed one.
     */
    public void loadLoginState() {
        String string;
        try {
            String encodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
            string = SharedPrefsHelper.openFourthPrefs(AppHelper.getApplication()).getString(encodeString, null);
            // not stored yet: read again once after a delay
            if (TextUtils.isEmpty(string)) {
                ThreadUtils4.postBackgroundDelayed(new Runnable() {

                    @Override
                    public void run() {
                        String encodeString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String string2 = SharedPrefsHelper.openFourthPrefs(AppHelper.getApplication()).getString(encodeString3, null);
                        AuthManager.this.onTokenReceived(string2);
                    }
                }, 2000L);
            } else {
                onTokenReceived(string);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTokenReceived(String str) {
    }
}
