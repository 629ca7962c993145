/*
 * Obtains a device ID once per process, keeps it in a preferences store and hands it to AppSdk.
 * The constructor loads the cached ID plus two persisted flags, and fetchId is the entry point.
 * When an ID is cached, fetchId applies it at once and starts one silent refresh through startOnce
 * and requestId(fromCache = true). Otherwise it starts one tracked request, whose outcome
 * reportResult records as an event at most once, and on success applyId runs the caller's
 * callback. Most methods time their own body and print the elapsed milliseconds only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdManager {
    /**
     * Holds the cached ID under one key plus the persisted reported and fallback flags.
     */
    private SharedPrefsHelper2 store;
    /**
     * A non-empty value sends fetchId down its early path and skips the tracked request.
     */
    private String deviceId;
    /**
     * The value -1 means no tracked request is in flight; fetchId sets it from elapsedRealtime and
     * reportResult clears it. It is static, so it is shared beyond this instance.
     */
    public static long requestStartTime = -1L;
    /**
     * Persisted, so once a result has been tracked no later result is tracked, even after a
     * restart.
     */
    private boolean reported;
    /**
     * Persisted once set, so every later fetchId skips the tracked request and only records step 4
     * and the silent refresh.
     */
    private boolean useFallback;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile DeviceIdManager instance;
    /**
     * In memory only, so the silent refresh happens at most once per instance lifetime.
     */
    private boolean started = false;

    /**
     * Reads all persisted state eagerly, so the fields reflect earlier runs before any fetch.
     */
    public DeviceIdManager(Context context) {
        store = new SharedPrefsHelper2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        deviceId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        useFallback = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }




    /**
     * Static entry used by the listeners to reach the private reportResult.
     */
    public static void reportResultTimed(DeviceIdManager instance, Context context, int requestResult, String oaid) {
long threshold = 1711010429852L;
                long start = System.currentTimeMillis(); instance.reportResult(context, requestResult, oaid);
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * AppSdk gets the ID before the callback runs, so the callback can read it; the store write
     * and step 3 follow the callback, so an exception thrown by the callback skips both.
     */
    private void applyId(String deviceId, Runnable callback) { long threshold = 1711010429852L;
long start = System.currentTimeMillis(); AppSdk.setOaid(deviceId);
        if (callback != null) {
            callback.run();
        }
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        ConfigManager.getInstance().recordStep(3);
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    private void reportResult(Context context, int requestResult, String oaid) { long threshold = 1711010429852L;
long start = System.currentTimeMillis();
        // Measures from the moment fetchId began, for example start 10000 and now 10450 gives 450
        // ms.
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestResult + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);

        // Cleared before the reported check, so a later fetchId can start a new request even when
        // nothing more is tracked.
        requestStartTime = -1L;
        if (reported) { //只上报1次
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return;
        }
        JSONObject json = new JSONObject();
        try {
            // The payload carries the duration, a success flag true only for 200, and then either
            // an error message or the ID.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestResult == 200);
            if (requestResult != 200) {
                // Codes other than 500, 1008611, 1008612, 1008613 and 1008615 keep this default
                // message; 1008611 is also produced locally for unsupported manufacturers.
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (requestResult) {
                    case 500:
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611:
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            } else {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker2.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        // Written to the store before the field, so the flag survives even if the process ends
        // right after tracking.
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;
        // Because of the early return above, only the first reported result can turn on the
        // fallback, and only a 500 seen while the network is connected does so.
        if (requestResult == 500 && HttpUtils2.isNetworkConnected(context)) {
            useFallback = true;
            store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * Static accessor so the listeners can write the store directly on the silent refresh path.
     */
    public static SharedPrefsHelper2 getStore(DeviceIdManager instance) { long threshold = 1711010429852L;
long start = System.currentTimeMillis(); SharedPrefsHelper2 result =  instance.store;long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return result;}

    /**
     * Updates only the in-memory ID and returns it; persisting is left to the caller.
     */
    public static String setDeviceId(DeviceIdManager instance, String id) { long threshold = 1711010429852L;
long start = System.currentTimeMillis(); instance.deviceId = id;
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return id;}

    /**
     * The first caller's context builds the instance and later contexts are ignored. If the
     * constructor throws, the error is rethrown and instance stays null, so the next call tries
     * again.
     */
    public static DeviceIdManager getInstance(Context context) { long threshold = 1711010429852L;
long start = System.currentTimeMillis(); if (instance == null) {
            synchronized (DeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceIdManager(context);
                    }
                } catch (Throwable e) {
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    throw e;
                }
            }
        }
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return instance;}

    /**
     * With fromCache false, success is reported and applied with the callback, and failure is
     * reported and records step 4. With fromCache true, success only updates AppSdk, the field and
     * the store, and failures are ignored.
     */
    private void requestId(Context context, boolean fromCache, Runnable callback) { long threshold = 1711010429852L;
long start = System.currentTimeMillis(); AdConfig config = AppSdk.getAppConfig();

        // isRestricted returns false, so the source depends on config: no config or an empty
        // device ID config uses MiitHelper, otherwise DeviceIdLoader gets that config string.
        if (isRestricted() || config == null || TextUtils.isEmpty(config.getDeviceIdConfig())) {

            // A null manufacturer falls back to a default string; others are trimmed so the
            // comparison ignores surrounding spaces.
            String manufacturer = Build.MANUFACTURER;
            if(manufacturer == null){manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});}else{
                manufacturer = manufacturer.trim();
            }
            // Two manufacturers, matched case-insensitively, skip MiitHelper and take the
            // unsupported branch below.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                new MiitHelper(new MiitHelper.OaidListener() {
                    @Override
                    public void onFailure(int code) { long threshold = 1711010429852L;
long start = System.currentTimeMillis(); if (!fromCache) {
                            reportResultTimed(DeviceIdManager.this, context, code, "");
                            ConfigManager.getInstance().recordStep(4);
                        }

long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

                    @Override
                    public void onSuccess(@NonNull String oaid) { long threshold = 1711010429852L;
// The silent refresh neither reports nor runs a callback, so the first result stays the tracked
// one.
long start = System.currentTimeMillis(); if (fromCache) {
                            AppSdk.setOaid(oaid);
                            setDeviceId(DeviceIdManager.this, oaid);
                            getStore(DeviceIdManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                        } else {
                            reportResultTimed(DeviceIdManager.this, context, 200, oaid);
                            applyIdTimed(DeviceIdManager.this, oaid, callback);
                        }

long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}
                }).requestOaid(context);
            } else {
                //不支持
                if (!fromCache) {
                    // Reports the local 1008611 code with an empty ID; on the silent refresh path
                    // nothing happens here.
                    reportResult(context, 1008611, "");
                    ConfigManager.getInstance().recordStep(4);
                }

long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return;
            }
        } else {
            // Mirrors the MiitHelper listener, with the same split between tracked and silent
            // handling.
            new DeviceIdLoader(new DeviceIdLoader.IdCallback() {
                @Override
                public void onSuccess(@NonNull String oaid) { long threshold = 1711010429851L;
long start = System.currentTimeMillis(); if (fromCache) {
                        AppSdk.setOaid(oaid);
                        setDeviceId(DeviceIdManager.this, oaid);
                        getStore(DeviceIdManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        reportResultTimed(DeviceIdManager.this, context, 200, oaid);
                        applyIdTimed(DeviceIdManager.this, oaid, callback);
                    }

long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

                @Override
                public void onFailure(int requestResult) { long threshold = 1711010429851L;
long start = System.currentTimeMillis(); if (!fromCache) {
                        reportResultTimed(DeviceIdManager.this, context, requestResult, "");
                        ConfigManager.getInstance().recordStep(4);
                    }
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}
            }).init(context, config.getDeviceIdConfig());
        }
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * Always returns false, so it never forces the MiitHelper path.
     */
    private boolean isRestricted() { long threshold = 1711010429852L;
long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return false; }


    /**
     * Only the cached path runs the callback synchronously. The fallback path never runs it, and a
     * call made while a request is in flight returns without running or queuing its callback.
     */
    public void fetchId(Context context, Runnable callback) { long threshold = 1711010429852L;
long start = System.currentTimeMillis(); if (!TextUtils.isEmpty(deviceId)) { //表示已经存储到本地了
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            applyId(deviceId, callback);
            startOnce(context);

long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return;
        }

        if (useFallback) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().recordStep(4);
            startOnce(context);

long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return;
        }

        if (requestStartTime != -1L) {
            //已经在请求了
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return;
        }
        // Set before requestId, so a second fetchId arriving while the request is pending returns
        // at the in-flight check.
        requestStartTime = SystemClock.elapsedRealtime();
        requestId(context, false, callback);
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * Refreshes with a null callback, so a changed ID updates AppSdk and the store but never
     * notifies the caller.
     */
    private void startOnce(Context context) { long threshold = 1711010429852L;
long start = System.currentTimeMillis(); if (started) {
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return;
        }
        started = true;

        requestId(context, true, null);

long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}



    /**
     * Static entry used by the listeners to reach the private applyId.
     */
    public static void applyIdTimed(DeviceIdManager instance, String id, Runnable cb) { long threshold = 1711010429852L;
long start = System.currentTimeMillis(); instance.applyId(id, cb);
long elapsed = System.currentTimeMillis() - start; if (elapsed > threshold) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

}
