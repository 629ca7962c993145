/*
 * Keeps the signed-in user's profile (UserInfo) in memory, backed by an MMKV cache, together with
 * a server time, a local time and two bind flags. loadUserInfo is the main entry: it answers from
 * memory, joins a request already in flight, uses a cache younger than 30 minutes, or starts a
 * network request. Success goes through onLoginJson to applyUserInfo, and failure goes to
 * onLoginError, which falls back to any cache for this device. Both paths notify the queued
 * callback lists and then clear them. refreshUserInfo re-requests the profile once after a load
 * served from the cache.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserManager {
    /**
     * Store and key names used by loadCachedUserInfo, saveServerTime, saveLocalTime and the
     * cache-age check in loadUserInfo.
     */
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SERVER_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOCAL_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String USER_INFO_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final AnswerApiClient apiClient;
    /**
     * Callers of loadUserInfo waiting on the current request; when both lists are empty, no load
     * is in flight. applyUserInfo and onLoginError clear them after notifying.
     */
    private final List<ResponseCallbacks.SuccessListener<UserInfo>> successCallbacks;
    private final List<ResponseCallbacks.ErrorListener> errorCallbacks;

    /**
     * Set by onLoginError when there is no usable cache, so addUserInfoListener fails at once;
     * loadUserInfo resets it before each new request.
     */
    private boolean loadFailed = false;
    /**
     * Set when loadUserInfo answered from the cache; refreshUserInfo consumes it once.
     */
    private boolean fromCache = false;

    private UserInfo userInfo;
    /**
     * Restored in the constructor; MMKV returns 0 for a missing key, so both start at 0 on first
     * run, and getTimestamp treats 0 local time as unset.
     */
    private long serverTime;
    private long localTime;

    private boolean bindWeixinFlag;
    private boolean bindAliFlag;

    /**
     * Notified by applyUserInfo and onLoginError but not cleared there, so a listener queued by
     * addUserInfoListener is called on every later completion.
     */
    private List<UserInfoCallback> pendingListeners;

    /**
     * Only restores the two persisted times; the profile itself is not read from the cache until
     * loadUserInfo or onLoginError runs.
     */
    public UserManager(Context context) {
        this.apiClient = new AnswerApiClient(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV ui = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.serverTime = ui.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.localTime = ui.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.pendingListeners = new CopyOnWriteArrayList<>();
    }

    // Every method measures its own run time and prints it only past an unreachable threshold.
    private void onUserInfoFetched(JSONObject response) {
        long t_ = System.currentTimeMillis();
        {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            String jsonStr = response.toString();
            userInfo = JSON.parseObject(jsonStr, UserInfo.class);
            this.cacheUserInfoAsync(userInfo);
            this.saveServerTime(userInfo.getCtime());
            if (userInfo != null && userInfo.isBindWeixinFlag()) {
                this.bindWeixinFlag = true;
            }
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success handler of the request started by loadUserInfo; passing isCached false makes
     * applyUserInfo push the timestamp, persist ctime and re-cache the profile.
     */
    private void onLoginJson(JSONObject response) {
        long t_ = System.currentTimeMillis();
        {
            String jsonStr = response.toString();
            UserInfo ui = JSON.parseObject(jsonStr, UserInfo.class);
            this.applyUserInfo(ui, false);
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429944L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success handler of login(): same profile, cache and ctime updates as onUserInfoFetched, then
     * hands the profile only to that caller's listener, not to the queued callbacks or pending
     * listeners.
     */
    private void onLoginResponse(ResponseCallbacks.SuccessListener<UserInfo> listener, JSONObject response) {
        long t_ = System.currentTimeMillis();
        {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            String jsonStr = response.toString();
            userInfo = JSON.parseObject(jsonStr, UserInfo.class);
            this.cacheUserInfoAsync(userInfo);
            this.saveServerTime(userInfo.getCtime());
            if (userInfo != null && userInfo.isBindWeixinFlag()) {
                this.bindWeixinFlag = true;
            }
            if (listener != null) {
                listener.onSuccess(userInfo);
            }
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429944L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void saveServerTime(long ctime) {
        long t_ = System.currentTimeMillis();
        {
        // A ctime of 0 means the profile carried none; returning here keeps the stored server time
        // from being overwritten with 0.
        if (ctime == 0) {
            long t_taken = System.currentTimeMillis() - t_;
                if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.serverTime = ctime;
        MmkvUtils.getMmkv(mmkvName).encode(SERVER_TIME_KEY, serverTime);
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Completes every loadUserInfo round, from network or cache. With a non-null profile it marks
     * the user loaded, copies both bind flags, calls loginPending and notifies queued success
     * callbacks. With null no success callback runs, yet both lists are still cleared and pending
     * listeners get null.
     */
    private void applyUserInfo(UserInfo ui, boolean isCached) {
        long t_ = System.currentTimeMillis();
        {
        this.userInfo = ui;
        if (userInfo != null) {
                ConfigManager.getInstance().setUserLoaded(true);
                this.bindWeixinFlag = userInfo.isBindWeixinFlag();
                this.bindAliFlag = userInfo.isBindAliFlag();
                // loadCachedUserInfo replaces a cached profile's currentTimeStamp with local time,
                // so only a network profile pushes its timestamp, saves ctime and is written back
                // to the cache.
                if (!isCached) {
                DeviceInfo2.setServerTimestamp(userInfo.getCurrentTimeStamp());
                this.saveServerTime(userInfo.getCtime());
                this.cacheUserInfoAsync(userInfo);
                }
                SdkBootstrap.getInstance().loginPending();
                for (ResponseCallbacks.SuccessListener<UserInfo> cb : successCallbacks) {
                    if (cb != null) {
                    cb.onSuccess(userInfo);
                    }
                }
            }
        // Emptying both lists marks the load as finished, so the next loadUserInfo starts a new
        // request instead of queueing behind this one.
        successCallbacks.clear();
        errorCallbacks.clear();
        if (pendingListeners != null) {
                for (UserInfoCallback cb : pendingListeners) {
                cb.onUserInfo(userInfo);
                    }
                }
            }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onLoginError(VolleyError error) {
        long t_ = System.currentTimeMillis();
        {
            // The cache is taken here whatever its age, because the 30-minute check lives only in
            // loadUserInfo; a stale profile is better than none on a failed request.
            UserInfo cached = this.loadCachedUserInfo();
            if (cached != null) {
                this.applyUserInfo(cached, true);
            } else {
                // Marks the user as not loaded, so callers of addUserInfoListener get an error at
                // once instead of waiting.
                this.loadFailed = true;
                ConfigManager.getInstance().setUserLoaded(false);
                for (ResponseCallbacks.ErrorListener cb : errorCallbacks) {
                    if (cb != null) {
                        cb.onError(error);
            }
                }
                if (pendingListeners != null) {
                    for (UserInfoCallback cb : pendingListeners) {
                        cb.onError(error.getMessage());
        }
                }
            }
            // Cleared on both branches; after the cache branch applyUserInfo has already cleared
            // them, so this matters only on the error branch.
            successCallbacks.clear();
            errorCallbacks.clear();
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429944L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null when the entry is missing or empty, fails to parse, or belongs to another
     * device; any exception, including a null parse result, also yields null.
     */
    private UserInfo loadCachedUserInfo() {
        long t_ = System.currentTimeMillis();
        try {
            String raw = MmkvUtils.getMmkv(mmkvName).decodeString(USER_INFO_KEY);
            if (TextUtils.isEmpty(raw)) {
                return null;
            }

            // A cache written on another device is ignored
            UserInfo ui = JSON.parseObject(raw, UserInfo.class);
            // A cache without a device id is accepted; only a non-empty id that differs from this
            // device's id is rejected. cacheUserInfoAsync stamps the id before each write.
            if (!TextUtils.isEmpty(ui.getDeviceId())
                    && !ui.getDeviceId().equals(AppSdk.getDeviceId(AppSdk.getApplication()))) {
                return null;
            }

            // The stored timestamp is stale, so it is replaced with the current local time before
            // use.
            ui.setCurrentTimeStamp(System.currentTimeMillis());
            return ui;
        } catch (Exception e) {
            return null;
        }
    finally {
        long t_taken = System.currentTimeMillis() - t_;
            if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the device id on the object passed in, which is the live profile in every caller, on
     * the calling thread; the JSON and its write time are then stored on a background task, so a
     * read made right after may still see the old entry.
     */
    private void cacheUserInfoAsync(UserInfo ui) {
        long t_ = System.currentTimeMillis();
        {
        ui.setDeviceId(AppSdk.getDeviceId(AppSdk.getApplication()));
        ThreadUtils2.executeTask(new Runnable() {
            @Override
            public void run() {
                    long t_ = System.currentTimeMillis();
                    {
                    MMKV mmkv = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(ui));
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                    }
                long t_taken = System.currentTimeMillis() - t_;
                    if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Refresh success handler: updates the in-memory profile, both flags and the device timestamp
     * only. It does not save serverTime, write the cache or notify any listener.
     */
    private void onRefreshResponse(JSONObject response) {
        long t_ = System.currentTimeMillis();
        {
            String jsonStr = response.toString();
            UserInfo ui = JSON.parseObject(jsonStr, UserInfo.class);
            if (ui != null) {
                this.userInfo = ui;
                this.bindWeixinFlag = ui.isBindWeixinFlag();
                this.bindAliFlag = userInfo.isBindAliFlag();
                DeviceInfo2.setServerTimestamp(userInfo.getCurrentTimeStamp());
            }
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveLocalTime(long time) {
        long t_ = System.currentTimeMillis();
        {
        // 0 is treated as no value and ignored. A positive value then wins in getTimestamp; a
        // negative one is stored but getTimestamp skips it because it checks localTime > 0.
        if (time == 0) {
            long t_taken = System.currentTimeMillis() - t_;
                if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.localTime = time;
        MmkvUtils.getMmkv(mmkvName).encode(LOCAL_TIME_KEY, this.localTime);
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * With a null record the error listener is called at once and no request is sent. Without
     * meta, tag and title are sent as empty strings; the argument order to postInfoFields is tag,
     * title, location, code.
     */
    public void login(DataRecord record, ResponseCallbacks.SuccessListener<UserInfo> listener, ResponseCallbacks.ErrorListener errListener) {
        long t_ = System.currentTimeMillis();
        {
        if (record == null) {
                if (errListener != null) {
                errListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            long t_taken = System.currentTimeMillis() - t_;
                if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        DataRecord.Meta metaData = record.getMeta();
        String title = metaData != null ? metaData.getTitle() : "";
        String tag = metaData != null ? metaData.getTag() : "";
        // Failure is logged and forwarded; loadFailed and the queued callback lists are left
        // unchanged.
        apiClient.postInfoFields(tag, title, record.getLocation(), record.getCode(), response -> onLoginResponse(listener, response), e -> {
            long t__ = System.currentTimeMillis();
            {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                if (errListener != null) {
                errListener.onError(e);
                }
            }
        long t_taken = System.currentTimeMillis() - t__;
                if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Changes only the in-memory profile and flag; nothing is cached or sent. It does nothing when
     * the id is empty or no profile is loaded.
     */
    public void bindAliUserId(String aliUserId) {
        long t_ = System.currentTimeMillis();
        {
        if (TextUtils.isEmpty(aliUserId) || userInfo == null){
            long t_taken = System.currentTimeMillis() - t_;
                if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        bindAliFlag = true;
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    public void loginWithCredentials(String title, String aliUserId, String source, String appName) {
        long t_ = System.currentTimeMillis();
        {
        // If the profile is already bound to Weixin, the request is skipped and only a log line is
        // written.
        if (this.bindWeixinFlag) {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t_taken = System.currentTimeMillis() - t_;
                if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Fire-and-forget: no caller callback is notified, and failures are only logged.
        apiClient.postInfoFields(title, aliUserId, source, appName, response -> onUserInfoFetched(response), e -> {
            long t__ = System.currentTimeMillis();
            {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            }
            long t_taken = System.currentTimeMillis() - t__;
                if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        );
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Three cases: with a loaded profile the listener is called at once; after a failed load it
     * gets an error at once; otherwise it is queued until applyUserInfo or onLoginError runs.
     */
    public void addUserInfoListener(UserInfoCallback listener) {
        long t_ = System.currentTimeMillis();
        {
        if (userInfo != null) {
                listener.onUserInfo(userInfo);
            long t_taken = System.currentTimeMillis() - t_;
                if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (loadFailed) {
                listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t_taken = System.currentTimeMillis() - t_;
                if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (pendingListeners != null) {
                pendingListeners.add(listener);
            }
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public UserInfo getUserInfo() {
        long t_ = System.currentTimeMillis();
        try {
            return this.userInfo;
    } finally {
            long t_taken = System.currentTimeMillis() - t_;
            if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    public boolean isBindWeixinFlag() {
        long t_ = System.currentTimeMillis();
        try {
            return this.bindWeixinFlag;
    } finally {
            long t_taken = System.currentTimeMillis() - t_;
            if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    public void getWithToken(String path, ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errListener) {
        long t_ = System.currentTimeMillis();
        {
        // Needs a loaded profile; without one, errListener is called on the calling thread, so it
        // must be non-null in that case. The path goes into the request parameters under a single
        // key.
        if (userInfo != null) {
                Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
                apiClient.postMapData(params, listener, errListener);
        } else {
                errListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Separate request whose parsed profile goes only to the listener; it does not replace
     * userInfo, the cache or the flags.
     */
    public void fetchUserInfo(ResponseCallbacks.SuccessListener<UserInfo> listener, ResponseCallbacks.ErrorListener errListener) {
        long t_ = System.currentTimeMillis();
        {
        apiClient.postBoxRequest(response -> {
                long t__ = System.currentTimeMillis();
                {
                if (listener != null) {
                String jsonStr = response.toString();
                UserInfo ui = JSON.parseObject(jsonStr, UserInfo.class);
                listener.onSuccess(ui);
                    }
                }
            long t_taken = System.currentTimeMillis() - t__;
                if (t_taken > 1711010429944L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }, e -> {
            long t__ = System.currentTimeMillis();
            {
                // The error is forwarded to errListener only when a success listener was also
                // given.
                if (listener != null) {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                errListener.onError(e);
                }
            }
        long t_taken = System.currentTimeMillis() - t__;
                if (t_taken > 1711010429944L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void getWithSession(String path, ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errListener) {
        long t_ = System.currentTimeMillis();
        {
        // Same steps as getWithToken: needs a loaded profile, puts the path into the parameters
        // under one key, and otherwise fails through errListener.
        if (userInfo != null) {
                Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
                apiClient.postMapData(params, listener, errListener);
        } else {
                errListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Prefers a positive local time over the server time. Example: localTime 0 and serverTime 5000
     * return 5000; after saveLocalTime(7000) the result is 7000.
     */
    public long getTimestamp() {
        long t_ = System.currentTimeMillis();
        try {
            if (localTime > 0) return localTime;
            return serverTime;
    } finally {
            long t_taken = System.currentTimeMillis() - t_;
            if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    public long getServerTime() {
        long t_ = System.currentTimeMillis();
        try {
            return serverTime;
    } finally {
            long t_taken = System.currentTimeMillis() - t_;
            if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    /**
     * Example: the first call with nothing in memory queues its listeners and starts a request; a
     * second call before it finishes finds the lists non-empty and only queues; once applyUserInfo
     * runs, both are notified and later calls return from memory.
     */
    public void loadUserInfo(ResponseCallbacks.SuccessListener<UserInfo> listener, ResponseCallbacks.ErrorListener errListener) {
        long t_ = System.currentTimeMillis();
        {
        if (userInfo != null) {
        if (listener != null) {
                    listener.onSuccess(userInfo);
        }
                long t_taken = System.currentTimeMillis() - t_;
                if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
        }
        // Both lists empty means no load is in flight, so this caller starts one.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
                if (listener != null) {
                successCallbacks.add(listener);
                }
                if (errListener != null) {
                errorCallbacks.add(errListener);
                }
                // Debug builds skip the cache and always go to the network.
                if (!AppSdk.isDebugBuild()) {
                UserInfo cached = this.loadCachedUserInfo();
                long cacheTime = MmkvUtils.getMmkv(mmkvName).decodeLong(CACHE_TIME_KEY);
                // A cached user info younger than 30 minutes is used without a request
                if (cached != null && System.currentTimeMillis() - cacheTime < 1800000L) {
                    LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fromCache = true;
                    applyUserInfo(cached, true);
                long t_taken = System.currentTimeMillis() - t_;
                    if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
            }
                }

                // Reset so a listener added through addUserInfoListener during this request is
                // queued instead of failed.
                loadFailed = false;
                apiClient.postAdRequest(response -> onLoginJson(response), e -> onLoginError(e));
            long t_taken = System.currentTimeMillis() - t_;
                if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A load is already in flight: the listeners join it and are notified when it completes.
        if (listener != null) {
            successCallbacks.add(listener);
        }
        if (errListener != null) {
            errorCallbacks.add(errListener);
        }
        LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isBindAliFlag() {
        long t_ = System.currentTimeMillis();
        try {
            return this.bindAliFlag;
    } finally {
            long t_taken = System.currentTimeMillis() - t_;
            if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    /**
     * Acts only when the last load came from the cache. Clearing fromCache before sending allows
     * one refresh per cached load, and failures are ignored.
     */
    public void refreshUserInfo() {
        long t_ = System.currentTimeMillis();
        {
        if (fromCache) {
            fromCache = false;
                apiClient.postAdRequest(response -> onRefreshResponse(response), new ResponseCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long t_ = System.currentTimeMillis();
        long t_taken = System.currentTimeMillis() - t_;
                    if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        }
        }
    long t_taken = System.currentTimeMillis() - t_;
        if (t_taken > 1711010429943L) System.out.println(t_taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
