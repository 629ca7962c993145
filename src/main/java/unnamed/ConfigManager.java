/*
 * Keeps one shared copy of the SDK's session state: a user token, an authorized flag with an
 * optional override, a result code and an enabled flag, all restored from shared preferences when
 * the instance is built. Three network flows update that state. fetchRemoteConfig and
 * uploadDeviceInfo answer the callers queued in pendingRequests through finishRequest.
 * refreshIfNeeded loads a record that is cached for the day and answers the single
 * pendingCallback. The gate flags consentGranted, storagePermitted and initTriggered are set by
 * onPermissionChanged and by state changes posted to the main thread, and a deferred request
 * resumes only when the gates it needs are open.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {
    /**
     * Set by storeState and persisted only when storeState is asked to persist.
     */
    public int resultCode;
    /**
     * Read by isInfoReady; storeState compares the old value with the new one to decide whether to
     * refetch the ad config.
     */
    public boolean sdkEnabled;
    private SharedPrefsHelper2 prefs;
    /**
     * Falls back to true when the preference is missing; isAuthorized lets authorizedOverride take
     * precedence over it.
     */
    private boolean authorized;
    /**
     * retryCount, failCount and loadAttempts each allow one retry per flow, because every error
     * handler retries only while its counter is zero and then increments it.
     */
    private int retryCount = 0;
    private int failCount = 0;
    private int loadAttempts = 0;
    private String token;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ConfigManager instance;
    /**
     * The last record parsed by refreshIfNeeded; requestConfig returns it directly while
     * cacheReady holds.
     */
    private BlackBoxRecord currentConfig;
    private boolean consentGranted = false;
    /**
     * A CopyOnWriteArrayList, so the loop in finishRequest runs over a snapshot even if a callback
     * adds to the list while it is being notified.
     */
    private List<NativeBindCallback> pendingRequests;
    /**
     * Holds only one callback, so a second requestConfig made while one is still pending replaces
     * the first.
     */
    private ResultCallback3 pendingCallback;
    /**
     * Starts true on API 29 and above, or when the permission check returns 0, which is
     * PackageManager.PERMISSION_GRANTED; states 1 and 2 can also set it later.
     */
    private boolean storagePermitted = false;

    /**
     * Becomes true once, on state 3 or 4, and refreshIfNeeded does nothing until then.
     */
    private boolean initTriggered = false;
    /**
     * Stops a second fetchRemoteConfig from starting while one is still running; applyAdSettings
     * and the error path clear it.
     */
    private boolean remoteFetching;
    /**
     * Marks a queued request that is waiting for a gate to open; finishRequest clears it.
     */
    private boolean waitingForSdk;
    /**
     * cacheReady and cacheTimestamp together mean the current record is valid for the day of the
     * timestamp.
     */
    private boolean cacheReady;
    private long cacheTimestamp;
    /**
     * Guards refreshIfNeeded against overlapping loads; applyRecord and the error handler reset
     * it.
     */
    private boolean loadingConfig;
    /**
     * Never cleared once set, so every later request is answered with code -2.
     */
    private boolean denied;
    /**
     * Guards uploadDeviceInfo; applyLoadedConfig or the final error clears it.
     */
    private boolean fetchingCache;
    private boolean prefsLoaded = false;
    private boolean userLoaded;
    private JsonRequester jsonRequester;
    /**
     * Null means there is no override, and isAuthorized then uses the plain flag.
     */
    public Boolean authorizedOverride;
    private boolean midnightScheduled;
    /**
     * Bound to the main looper, so the delayed midnight refresh runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Zero marks the value as not computed yet, so a device whose hash gives minute 0 recomputes
     * it on each call.
     */
    private int scheduleMinute;

    /**
     * prefs must exist before loadPrefs runs, which is why it is created between the permission
     * check and the load.
     */
    private ConfigManager() {
        if (Build.VERSION.SDK_INT >= 29 ||
                ContextCompat.checkSelfPermission(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            storagePermitted = true;
        }
        prefs = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingRequests = new CopyOnWriteArrayList<>();
        loadPrefs();
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from each building an instance.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the stored values only on the first call, but pushes a non-empty token into the app
     * config on every call.
     */
    public void loadPrefs() {
        if (!prefsLoaded) {
            String t = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean a = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            token = t;
            authorized = a;
            resultCode = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sdkEnabled = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The override is read only when its key exists, so it stays null rather than becoming
            // false.
            if (prefs.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                authorizedOverride = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            prefsLoaded = true;
        }
        if (!TextUtils.isEmpty(token) && AppSdk.getAppConfig() != null) {
            AppSdk.getAppConfig().setUserToken(token);
        }
    }

    /**
     * Updates the in-memory state and, when persist is true, also writes it to preferences. An
     * empty token is never written, so it cannot erase a stored token, and a null override leaves
     * the stored override as it was.
     */
    private void storeState(String t, boolean a, int r, boolean s, boolean persist, Boolean ao) {
        token = t;
        authorized = a;
        resultCode = r;
        // Enabling the SDK refetches the ad config now if the user is logged in, or after login if not yet
        if (s && (!sdkEnabled || pendingAdReset)) {
            if (AppSdk.hasLoggedIn()) {
                AdConfigManager.getInstance().fetchRemoteConfig();
                pendingAdReset = false;
            } else {
                pendingAdReset = true;
            }
        }
        // Assigned after the check above, so the check sees the old value: old false and new true
        // triggers the fetch, while old true and new true with no pending reset does nothing.
        sdkEnabled = s;
        authorizedOverride = ao;
        if (!TextUtils.isEmpty(t) && AppSdk.getAppConfig() != null) {
            AppSdk.getAppConfig().setUserToken(t);
        }
        if (persist) {
            if (!TextUtils.isEmpty(t)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), a);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), r);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            if (ao != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), ao);
            }
        }
    }

    /**
     * Set when the SDK is enabled before login; the next storeState that carries an enabled flag
     * makes the fetch again.
     */
    private boolean pendingAdReset = false;

    /**
     * Applies the record delivered by the uploadDeviceInfo flow. Unlike applyRecord, it persists
     * state only when the record is not authorized, does not mark the cache ready and does not
     * save the record JSON. It releases queued callers through finishRequest before it clears
     * fetchingCache.
     */
    private void applyLoadedConfig(BlackBoxRecord config, Boolean authOverride) {
        LaunchGate.getInstance().onRecordReceived(config);
        markCacheWritten();
        storeState(config.token, config.authorized, config.resultCode, config.sdkEnabled, !config.authorized, authOverride);
        UserSessionApi sessionApi = AdModuleRegistry.get(UserSessionApi.class);
        // timeFlag is optional, and the session timeout is changed only when both it and the
        // session module are present.
        if (sessionApi != null && config.timeFlag != null) {
            sessionApi.setSessionTimeout(config.timeFlag.timeMillis);
        }
        finishRequest(config);
        fetchingCache = false;
    }

    /**
     * Applies a record from refreshIfNeeded. It marks the cache ready so that another refresh on
     * the same day stops early, always persists state, answers and clears pendingCallback, and
     * clears loadingConfig. It then starts the ad platforms when allowed and saves the record for
     * offline use.
     */
    private void applyRecord(BlackBoxRecord config, Boolean authOverride) {
        getInstance().markCacheReady();
        LaunchGate.getInstance().onRecordReceived(config);
        storeState(config.token, config.authorized, config.resultCode, config.sdkEnabled, true, authOverride);
        markCacheWritten();
        UserSessionApi sessionApi = AdModuleRegistry.get(UserSessionApi.class);
        if (sessionApi != null && config.timeFlag != null) {
            sessionApi.setSessionTimeout(config.timeFlag.timeMillis);
        }
        if (pendingCallback != null) {
            pendingCallback.onResult(config);
            pendingCallback = null;
        }
        loadingConfig = false;
        initAdPlatformsIfEnabled();
        persistConfig(config);
    }

    /**
     * Serializes with fastjson on a background task; readCachedConfig parses this string back when
     * the device is offline.
     */
    private void persistConfig(BlackBoxRecord config) {
        ThreadUtils2.executeTask(() -> prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(config)));
    }

    /**
     * Persists only when the settings are not authorized. Clearing remoteFetching at the end lets
     * the next fetchRemoteConfig start.
     */
    private void applyAdSettings(AdSettings request, Boolean authOverride) {
        storeState(request.token, request.authorized, request.resultCode, request.sdkEnabled, !request.authorized, authOverride);
        BlackBoxManager.updateCacheTime(request.cacheTag);
        finishRequest(request);
        remoteFetching = false;
    }

    /**
     * Releases everyone waiting: every queued callback gets the same settings object, and the
     * queue is then emptied. Only a successful (code 200) response that reports itself disabled
     * withdraws the privacy agreement, so the error codes 500 and -2 never do.
     */
    private void finishRequest(AdSettings config) {
        waitingForSdk = false;
        if (PolicyManager.getInstance().isPolicyRequired()) {
            if (config.code == 200 && !config.isEnabled()) {
                PolicyManager.getInstance().setPrivacyAgreed(false, true);
            }
        }
        if (pendingRequests != null) {
            for (NativeBindCallback cb : pendingRequests) {
                cb.onNativeBound(config);
            }
            pendingRequests.clear();
        }
    }

    /**
     * Null callbacks are ignored, and duplicates are kept, so the same callback added twice is
     * notified twice.
     */
    private void addPendingRequest(NativeBindCallback cb) {
        if (cb == null) return;
        if (pendingRequests == null) {
            pendingRequests = new ArrayList<>();
        }
        pendingRequests.add(cb);
    }

    /**
     * When the host app supplies its getShowClose hook, that hook gets the settings first and
     * LoadedStateCallback carries on; without the hook the settings are applied at once with no
     * override.
     */
    private void dispatchRequest(AdSettings request) {
        if (AppSdk.getAppConfig().getShowClose() != null) {
            AppSdk.getAppConfig().getShowClose().onResult(request, new LoadedStateCallback(this, request));
        } else {
            applyAdSettings(request, null);
        }
    }

    /**
     * The first flow: it reports device info through ReportClient and turns the reply into
     * AdSettings for the queued callers.
     */
    private void fetchRemoteConfig() {
        if (remoteFetching) return;
        remoteFetching = true;
        new ReportClient(AppSdk.getApplication().getApplicationContext()).reportDeviceInfo(
                new ResponseCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject response) {
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                        AdSettings config = ConfigParser.parseSettings(response);
                        // Code 200 is set here so that finishRequest later runs its privacy check
                        // on this result.
                        config.code = 200;
                        reportLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.token, config.authorized, config.resultCode, config.sdkEnabled);
                        // When consent is required the settings are dispatched at once. Otherwise
                        // they wait for RemoteConfigManager, and any non-empty formState forces
                        // authorized to true.
                        if (PrivacyConfig.settings.isConsentRequired()) {
                            dispatchRequest(config);
                        } else {
                            RemoteConfigManager.getInstance().requestConfig(AppSdk.getApplication().getApplicationContext(), formState -> {
                                if (!TextUtils.isEmpty(formState)) {
                                    config.authorized = true;
                                }
                                dispatchRequest(config);
                            });
                        }
                    }
                },
                new ResponseCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        reportKeyValue(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                        // The first failure clears remoteFetching so the recursive call passes its
                        // guard and retries once.
                        if (retryCount == 0) {
                            retryCount++;
                            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            remoteFetching = false;
                            fetchRemoteConfig();
                        } else {
                            // On the second failure every queued caller gets an AdSettings with
                            // code 500.
                            AdSettings config = new AdSettings();
                            config.code = 500;
                            finishRequest(config);
                            remoteFetching = false;
                        }
                    }
                }
        );
    }

    /**
     * Builds one analytics event from the load result. On a JSONException the partly filled object
     * is still logged and sent.
     */
    private void reportLoad(String sourceName, String token, boolean authorized, int resultCode, boolean sdkEnabled) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authorized);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        AnalyticsReporter.getInstance(AppSdk.getApplication()).reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    /**
     * A null value is replaced by a fixed string, so the second field is always filled.
     */
    private void reportKeyValue(String key, String value) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            String keyValue = value != null ? value : StringDecoder.decode(new byte[]{}, new byte[]{});
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        AnalyticsReporter.getInstance(AppSdk.getApplication()).reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    /**
     * Writes true under a preference key each time a record is applied.
     */
    private void markCacheWritten() {
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Clears the scheduled flag before refreshing, so a later scheduleMidnightRefresh call can
     * post again.
     */
    private void onMidnightTick() {
        midnightScheduled = false;
        refreshIfNeeded();
    }

    /**
     * Returns early while today's record is still cached. Outside 00:00 to 00:10 it refreshes at
     * once; inside that window it waits until a minute from 0 to 9 taken from the device id, so
     * devices do not all refresh at the same moment. Example: with scheduleMinute 7 at 00:03 the
     * delay is 4 × 60000 = 240000 ms; at 00:08 it is 0.
     */
    public void scheduleMidnightRefresh() {
        if (cacheReady && isSameDay(System.currentTimeMillis(), cacheTimestamp)) {
            return;
        }
        // Within the first ten minutes after midnight the refresh is delayed by a per-device minute offset
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) != 0 || Calendar.getInstance().get(Calendar.MINUTE) > 10) {
            refreshIfNeeded();
        } else if (midnightScheduled) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (scheduleMinute == 0) {
                // hashCode % 10 lies in -9..9, and Math.abs brings it to 0..9.
                scheduleMinute = Math.abs(DeviceInfo.getDeviceId(AppSdk.getApplication()).hashCode() % 10);
            }
            int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
            int currentSecond = Calendar.getInstance().get(Calendar.SECOND);
            // When the minutes are equal the product is 0, so the delay is also 0 then. Seconds
            // are not subtracted, so the tick fires at the target minute plus the current seconds.
            long delay = scheduleMinute < currentMinute ? 0 : (scheduleMinute - currentMinute) * 60L * 1000L;
            if (delay < 0) {
                delay = 0;
            }
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMinute + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSecond);
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
            mainHandler.postDelayed(this::onMidnightTick, delay);
            midnightScheduled = true;
        }
    }

    /**
     * Formats both times with the same date pattern and treats them as equal when the strings
     * match. A new formatter is built on each call, since SimpleDateFormat instances are not
     * thread-safe to share.
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(time1).equals(sdf.format(time2));
    }

    /**
     * The second flow, which loads the day's record. The guards run in order: already loading,
     * record still valid today, then consent, storage and init gates. A stale record clears
     * cacheReady first, so requestConfig stops returning it.
     */
    public void refreshIfNeeded() {
        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loadingConfig) return;
        if (cacheReady) {
            long now = System.currentTimeMillis();
            if (isSameDay(now, cacheTimestamp)) return;
            cacheReady = false;
        }
        if (!consentGranted) return;
        if (!storagePermitted) return;
        if (!initTriggered) return;
        loadingConfig = true;
        new StatsReporter(AppSdk.getApplication().getApplicationContext()).uploadDeviceInfo(
                new ResponseCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject response) {
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                        // The record is stored before the asynchronous steps, and the lambdas
                        // below read it back through getCurrentConfig.
                        setCurrentConfig(ConfigManager.this, ConfigParser.parseRecord(response));
                        getCurrentConfig().code = 200;
                        reportLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), getCurrentConfig().token, getCurrentConfig().authorized, getCurrentConfig().resultCode, getCurrentConfig().sdkEnabled);
                        RemoteConfigManager.getInstance().requestConfig(AppSdk.getApplication().getApplicationContext(), formState -> {
                            if (!TextUtils.isEmpty(formState)) {
                                getCurrentConfig().authorized = true;
                            }
                            if (AppSdk.getAppConfig().getShowClose() != null) {
                                AppSdk.getAppConfig().getShowClose().onResult(getCurrentConfig(), new ResultListener.Callback2() {
                                    @Override
                                    public void onFinished(boolean result) {
                                        getCurrentConfig().enabled = result;
                                        // The hook's answer goes into enabled and is also passed
                                        // on as the authorized override. applyRecord is posted to
                                        // the main thread.
                                        ThreadUtils2.postToMain(() -> applyRecord(getCurrentConfig(), result));
                                    }
                                });
                            } else {
                                applyRecord(getCurrentConfig(), null);
                            }
                            // Logs whether a non-empty formState was received.
                            AdStatLogger.logConfigState(!TextUtils.isEmpty(formState));
                        });
                    }
                },
                new ResponseCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        reportKeyValue(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                        // Cleared before the retry so that the recursive call passes the
                        // loadingConfig guard.
                        loadingConfig = false;
                        if (loadAttempts == 0) {
                            loadAttempts++;
                            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            refreshIfNeeded();
                        } else {
                            // After the retry fails only pendingCallback gets a code 500 record;
                            // queued pendingRequests are left as they are.
                            if (pendingCallback != null) {
                                BlackBoxRecord fallback = new BlackBoxRecord();
                                fallback.code = 500;
                                pendingCallback.onResult(fallback);
                                pendingCallback = null;
                            }
                        }
                    }
                }
        );
    }

    public BlackBoxRecord getCurrentConfig() {
        return currentConfig;
    }

    /**
     * Answers from the cache when it is ready. When offline it uses the saved record JSON, or code
     * -1 when none can be read; when denied it answers -2. Otherwise it keeps the callback and
     * posts the state change, which may start refreshIfNeeded.
     */
    public void requestConfig(int state, ResultCallback3 callback) {
        if (cacheReady) {
            callback.onResult(currentConfig);
            return;
        } if (!HttpUtils2.isNetworkConnected(AppSdk.getApplication().getApplicationContext())) {
            BlackBoxRecord config = readCachedConfig();
            if (config == null) {
                config = new BlackBoxRecord();
                config.code = -1;
            }
            callback.onResult(config);
            return;
        }
        if (denied) {
            BlackBoxRecord config = new BlackBoxRecord();
            config.code = -2;
            callback.onResult(config);
            return;
        }
        pendingCallback = callback;
        postSourceChange(state);
    }

    /**
     * Any parse failure is swallowed and gives null, which requestConfig turns into code -1.
     */
    private BlackBoxRecord readCachedConfig() {
        try {
            String json = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(json)) {
                return com.alibaba.fastjson.JSON.parseObject(json, BlackBoxRecord.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns early when isAuthorized is true, so the ad platforms start only for unauthorized
     * state, and only when an app config exists.
     */
    private void initAdPlatformsIfEnabled() {
        if (isAuthorized()) return;
        if (AppSdk.getAppConfig() != null) {
            AdPlatformManager.createInstance(AppSdk.getAppConfig()).initAllPlatforms();
        }
    }

    public boolean isAuthorized() {
        if (authorizedOverride != null) {
            return authorizedOverride;
        }
        return authorized;
    }

    public String getToken() {
        return token;
    }

    /**
     * When the current record has a non-empty textList, only event types listed in it are
     * uploaded. For example, with the list "1","3", event 2 is logged as skipped and not sent. A
     * null or empty list lets every event through.
     */
    public void reportCustomEvent(int eventType, String adList) {
        Application app = AppSdk.getApplication();
        if (app == null) return;
        if (currentConfig != null && currentConfig.textList != null && !currentConfig.textList.isEmpty()) {
            if (!currentConfig.textList.contains(String.valueOf(eventType))) {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdStatLogger.logAdType(eventType, adList, true, false);
                return;
            }
        }
        new ReportClient(app).uploadEvent(eventType, adList);
    }

    /**
     * Posting to the main thread runs each gate change there, in the order the changes were
     * posted.
     */
    public void postSourceChange(int state) {
        ThreadUtils2.postToMain(() -> onAppStateChanged(state));
    }

    /**
     * States 1 and 2 open the storage gate once; states 3 and 4 open the init gate once and resume
     * a request that was left waiting for it. Any other state does nothing.
     */
    private void onAppStateChanged(int state) {
        if (state == 1 || state == 2) {
            if (!storagePermitted) {
                storagePermitted = true;
                refreshIfNeeded();
            }
        } else if (state == 3 || state == 4) {
            if (!initTriggered) {
                initTriggered = true;
                // A waiting request resumes through fetchRemoteConfig when privacy is agreed, or
                // through uploadDeviceInfo when only consent was granted.
                if (waitingForSdk) {
                    if (PolicyManager.getInstance().isPrivacyAgreed()) {
                        fetchRemoteConfig();
                    } else if (consentGranted) {
                        uploadDeviceInfo();
                    }
                }
                refreshIfNeeded();
            }
        }
    }

    /**
     * Unless forced, a stored token is answered at once with code 200 built from memory. Offline
     * gives -1. When privacy is agreed the callback is queued, and a fetch starts only if the app
     * config is not yet initialized. Otherwise a denied state gives -2, and the callback waits for
     * both consent and init before uploadDeviceInfo runs.
     */
    public void requestConfigWithCallback(NativeBindCallback cb, boolean forceRefresh) {
        if (!forceRefresh && !TextUtils.isEmpty(token)) {
            AdSettings settings = new AdSettings();
            settings.code = 200;
            settings.token = token;
            settings.authorized = authorized;
            settings.resultCode = resultCode;
            settings.sdkEnabled = sdkEnabled;
            cb.onNativeBound(settings);
            return;
        }
        if (!HttpUtils2.isNetworkConnected(AppSdk.getApplication().getApplicationContext())) {
            AdSettings settings = new AdSettings();
            settings.code = -1;
            cb.onNativeBound(settings);
            return;
        }
        if (PolicyManager.getInstance().isPrivacyAgreed()) {
            addPendingRequest(cb);
            if (!AppSdk.getAppConfig().isInitialized()) {
                // Before init has happened and before privacy is accepted, the request is only
                // marked as waiting; onAppStateChanged resumes it later.
                if (!initTriggered && !PrivacyConfig.settings.isAccepted()) {
                    waitingForSdk = true;
                } else {
                    fetchRemoteConfig();
                }
            }
        } else {
            if (denied) {
                AdSettings settings = new AdSettings();
                settings.code = -2;
                cb.onNativeBound(settings);
                return;
            }
            addPendingRequest(cb);
            if (consentGranted && initTriggered) {
                uploadDeviceInfo();
            } else {
                waitingForSdk = true;
                if (!consentGranted) {
                    UserSessionApi session = AdModuleRegistry.get(UserSessionApi.class);
                    session.fetchUserInfo(new ResponseCallbacks.SuccessListener() {
                        @Override
                        public void onSuccess(Object response) {
                            onUserInfoReady((UserInfo) response);
                        }

                        public void onUserInfoReady(UserInfo info) {
                        }
                    }, new ResponseCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Granting consent resumes a waiting upload when init has already happened, then tries the
     * daily refresh. Refusing it sets denied for good and answers both the queue and the single
     * callback with code -2.
     */
    public void onPermissionChanged(boolean granted) {
        if (granted) {
            consentGranted = true;
            if (waitingForSdk && initTriggered) {
                uploadDeviceInfo();
            }
            refreshIfNeeded();
        } else {
            denied = true;
            AdSettings settings = new AdSettings();
            settings.code = -2;
            finishRequest(settings);
            BlackBoxRecord config = new BlackBoxRecord();
            config.code = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(config);
                pendingCallback = null;
            }
        }
    }

    /**
     * The timestamp is the basis for the same-day checks in refreshIfNeeded and
     * scheduleMidnightRefresh.
     */
    public void markCacheReady() {
        cacheReady = true;
        cacheTimestamp = System.currentTimeMillis();
    }

    /**
     * Returns false when the key has never been written.
     */
    public boolean readStoredFlag() {
        return prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Builds the JsonRequester the first time and reuses it afterwards. Success reports true with
     * an empty message; an error reports false with the error's message. With no application, the
     * callback is never called.
     */
    public void requestAccessToken(final String keyName, final ResultCallback2 callback) {
        Application app = AppSdk.getApplication();
        if (app == null) return;
        if (jsonRequester == null) {
            jsonRequester = new JsonRequester(app);
        }
        jsonRequester.sendJsonRequest(keyName, new ResponseCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object response) {
                handleToken((JSONObject) response);
            }

            public void handleToken(JSONObject response) {
                AdStatLogger.logFlag(keyName, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
            }
        }, new ResponseCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AdStatLogger.logFlag(keyName, false);
                if (callback != null) {
                    callback.onResult(false, error.getMessage());
                }
            }
        });
    }

    /**
     * Does nothing when no application is available yet.
     */
    public void reportCount(int countType) {
        Application app = AppSdk.getApplication();
        if (app == null) return;
        new ReportClient(app).uploadCount(countType);
    }

    // The state above under the names the privacy flow, the permission helper, the device-id loader and the user manager call
    public String getUserToken() {
        return getToken();
    }

    /**
     * Returns the stored enabled flag from the last applied state.
     */
    public boolean isInfoReady() {
        return sdkEnabled;
    }

    /**
     * Forwards to requestConfigWithCallback with the same arguments.
     */
    public void refresh(NativeBindCallback cb, boolean forceRefresh) {
        requestConfigWithCallback(cb, forceRefresh);
    }

    /**
     * Only stored here; isLoaded returns it unchanged.
     */
    public void setUserLoaded(boolean userLoaded) {
        this.userLoaded = userLoaded;
    }

    public boolean isLoaded() {
        return userLoaded;
    }

    /**
     * setPermissionState and recordStep both go through the same main-thread state change as
     * postSourceChange.
     */
    public void setPermissionState(int state) {
        postSourceChange(state);
    }

    public void recordStep(int state) {
        postSourceChange(state);
    }

    /**
     * Stays true after the first refusal, since nothing shown resets it.
     */
    public boolean isDenied() {
        return denied;
    }

    // Accessors used by the listener classes
    public static SharedPrefsHelper2 getPrefs(ConfigManager t) {
        return t.prefs;
    }

    public static void callReportKeyValue(ConfigManager t, String key, String value) {
        t.reportKeyValue(key, value);
    }

    public static void callReportLoad(ConfigManager t, String s, String token, boolean auth, int r, boolean sdk) {
        t.reportLoad(s, token, auth, r, sdk);
    }

    public static void callApplyRecord(ConfigManager t, BlackBoxRecord config, Boolean authOverride) {
        t.applyRecord(config, authOverride);
    }

    public static void callDispatchRequest(ConfigManager t, AdSettings o) {
        t.dispatchRequest(o);
    }

    /**
     * The assignment expression returns the value that was just stored; the other setters below
     * work the same way.
     */
    public static BlackBoxRecord setCurrentConfig(ConfigManager t, BlackBoxRecord config) {
        return t.currentConfig = config;
    }

    public static boolean setLoadingConfig(ConfigManager t, boolean l) {
        return t.loadingConfig = l;
    }

    public static void callApplyLoadedConfig(ConfigManager t, BlackBoxRecord config, Boolean authOverride) {
        t.applyLoadedConfig(config, authOverride);
    }

    public static int getRetryCount(ConfigManager t) {
        return t.retryCount;
    }

    public static void callUploadDeviceInfo(ConfigManager t) {
        t.uploadDeviceInfo();
    }

    public static BlackBoxRecord readCurrentConfig(ConfigManager t) {
        return t.currentConfig;
    }

    public static void callFinishRequest(ConfigManager t, AdSettings o) {
        t.finishRequest(o);
    }

    public static void callApplyAdSettings(ConfigManager t, AdSettings o, Boolean b) {
        t.applyAdSettings(o, b);
    }

    /**
     * Post-increment returns the old value: with a count of 0 it returns 0 and leaves the field at
     * 1, and the two counters below behave the same way.
     */
    public static int incrementRetryCount(ConfigManager t) {
        return t.retryCount++;
    }

    public static int incrementFailCount(ConfigManager t) {
        return t.failCount++;
    }

    public static int incrementLoadAttempts(ConfigManager t) {
        return t.loadAttempts++;
    }

    public static boolean setRemoteFetching(ConfigManager t, boolean m) {
        return t.remoteFetching = m;
    }

    public static int getLoadAttempts(ConfigManager t) {
        return t.loadAttempts;
    }

    public static int getFailCount(ConfigManager t) {
        return t.failCount;
    }

    public static ResultCallback3 setPendingCallback(ConfigManager t, ResultCallback3 c) {
        return t.pendingCallback = c;
    }

    public static ResultCallback3 getPendingCallback(ConfigManager t) {
        return t.pendingCallback;
    }

    public static boolean setFetchingCache(ConfigManager t, boolean n) {
        return t.fetchingCache = n;
    }

    public static void callFetchRemoteConfig(ConfigManager t) {
        t.fetchRemoteConfig();
    }

    /**
     * The third flow, which uploads device info. Success goes to JsonResponseListener, and the
     * first failure clears the guard and retries once. A second failure answers queued callers
     * with code 500 and then clears fetchingCache.
     */
    private void uploadDeviceInfo() {
        if (fetchingCache) return;
        fetchingCache = true;
        StatsReporter reporter = new StatsReporter(AppSdk.getApplication().getApplicationContext());
        reporter.uploadDeviceInfo(new JsonResponseListener(this), new ResponseCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                reportKeyValue(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                if (failCount == 0) {
                    failCount++;
                    LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fetchingCache = false;
                    uploadDeviceInfo();
                } else {
                    AdSettings config = new AdSettings();
                    config.code = 500;
                    finishRequest(config);
                    fetchingCache = false;
                }
            }
        });
    }

}
