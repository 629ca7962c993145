/*
 * Builds a JSON report of device and install details, posts it to a derived endpoint and records
 * analytics events around it. uploadDeviceInfo fills the payload and asks RemoteConfigManager for
 * config, whose callback adds valid keys to a set. It then waits on BlackBoxManager, whose
 * callback passes everything to sendReport. sendReport adds the solution string and the key array,
 * posts the request and then calls uploadTimestamp. uploadTimestamp stores the first-install time
 * and tracks it only when it differs from the cached value. reportEvent is a separate path that
 * posts one event type and tracks it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter extends BaseNetworkHelper {

    /**
     * Preferences store under a decoded name that keeps the last first-install time reported, so
     * it survives process restarts.
     */
    private SharedPrefsHelper2 cacheStore;
    /**
     * In-memory copy of the stored time; uploadTimestamp compares against it to skip repeats.
     */
    private long lastTimestamp;

    public StatsReporter(Context context) {
        super(context);
        cacheStore = new SharedPrefsHelper2(
                AppSdk.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Reads the cached value once at construction; later calls rely on the field rather than
        // re-reading preferences.
        lastTimestamp = cacheStore.getLong(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Persists and tracks the first-install time only when it changed since the last call.
     */
    private void uploadTimestamp(long firstInstallTime) {
        long t0 = System.currentTimeMillis();
        long uploadedTimestamp = firstInstallTime;
        // For example, with 1000 cached, a call with 1000 stores and tracks nothing; a call with
        // 2000 stores 2000 and tracks one event.
        if (uploadedTimestamp != lastTimestamp) {
            // The field is updated before the write, so a repeat call with the same value in this
            // process is skipped at once.
            lastTimestamp = uploadedTimestamp;
            cacheStore.putLong(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    uploadedTimestamp
            );

            JSONObject eventData = new JSONObject();
            try {
                eventData.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppSdk.getAppId()
                );
                eventData.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DateUtils3.formatMillis(lastTimestamp, null)
                );
                EventTracker2.getInstance().trackEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        eventData
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long t1 = System.currentTimeMillis();
        long delta = t1 - t0;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold; every method
        // here ends with the same check.
        if (delta > 1711010429874L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finishes the payload in place, sends it with the given listeners and then updates the stored
     * install time.
     */
    private void sendReport(
            JSONObject payload,
            Set adKeys,
            String url,
            ResponseCallbacks.SuccessListener<JSONObject> successListener,
            ResponseCallbacks.ErrorListener errorListener,
            long firstInstallTime,
            String solution
    ) {
        long t0 = System.currentTimeMillis();
        try {
            // The solution field is added only when the box callback supplied a non-empty string.
            if (!TextUtils.isEmpty(solution)) {
                payload.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        solution
                );
            }

            JSONArray jsonArray = new JSONArray();
            int index = 0;
            // Positions run 0 to n-1 in HashSet iteration order, which is not defined. Each
            // element is cast to String, so a non-String key throws and is caught below.
            for (Object key : adKeys) {
                jsonArray.put(index++, (String) key);
            }
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The full payload is logged only in debug builds.
        if (AppSdk.isDebugBuild()) {
            LogUtil.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString()
            );
        }
        ((ApiRequest) ApiRequest.createBuilder(appContext)
                .url(url)
                .body(payload)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(1)
                .build()).execute();
        // Runs right after the request is dispatched, whatever the listeners later report.
        uploadTimestamp(firstInstallTime);
        long t1 = System.currentTimeMillis();
        long delta = t1 - t0;
        if (delta > 1711010429874L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String decryptPayload(String endPoint) {
        long t0 = System.currentTimeMillis();
        String buildUniqueToken = DeviceInfoHelper2.buildUniqueToken(
                DeviceInfoHelper2.getUserAgent(),
                getAppId(),
                endPoint
        );
        long t1 = System.currentTimeMillis();
        long delta = t1 - t0;
        if (delta > 1711010429874L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildUniqueToken;
    }

    @Override
    public String getAppId() {
        long t0 = System.currentTimeMillis();
        String appId2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long t1 = System.currentTimeMillis();
        long delta = t1 - t0;
        if (delta > 1711010429874L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId2;
    }

    /**
     * Posts a single event of the given type with a flag set to true, then tracks the same type
     * locally.
     */
    public void reportEvent(String eventType) {
        long t0 = System.currentTimeMillis();
        String url2 = decryptPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        try {
            JSONObject payload = new JSONObject();
            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    true
            );
            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    eventType
            );
            // Unlike sendReport, this log is not restricted to debug builds.
            LogUtil.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType
            );
            ((ApiRequest) ApiRequest.createBuilder(appContext)
                    .url(url2)
                    .body(payload)
                    .method(1)
                    .build()).execute();

            // Tracking happens after the request is dispatched and has its own catch, so a JSON
            // error here leaves the request unaffected.
            JSONObject eventData = new JSONObject();
            try {
                eventData.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppSdk.getAppId()
                );
                eventData.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        eventType
                );
                EventTracker2.getInstance().trackEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        eventData
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long t1 = System.currentTimeMillis();
        long delta = t1 - t0;
        if (delta > 1711010429874L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects device details into a payload and hands it to sendReport once BlackBoxManager
     * answers. The method returns before that happens.
     */
    public void uploadDeviceInfo(
            ResponseCallbacks.SuccessListener<JSONObject> successListener,
            ResponseCallbacks.ErrorListener errorListener
    ) {
        long t0 = System.currentTimeMillis();
        String endPoint = decryptPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        try {
            JSONObject payload = new JSONObject();
            // Kept in a local so the same value reaches sendReport and then uploadTimestamp.
            long firstInstallTime = DeviceInfo.getFirstInstallTime(appContext);

            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    firstInstallTime
            );

            String webUA = DeviceInfo.getWebUserAgent();
            String oaid = AppSdk.getTagStore().getOaid();
            // Web user agent and OAID are URL-encoded and sent only when non-empty.
            if (!TextUtils.isEmpty(webUA)) {
                payload.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(webUA)
                );
            }
            if (!TextUtils.isEmpty(oaid)) {
                payload.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(oaid)
                );
            }

            // Location is sent only when the app config enables it and a last location exists, as
            // index 0 and index 1 under two keys.
            if (AppSdk.getAppConfig().isLocationReportEnabled()) {
                double[] lastLocation = DeviceInfo.getLastLocation(appContext);
                if (lastLocation != null) {
                    payload.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            lastLocation[0]
                    );
                    payload.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            lastLocation[1]
                    );
                }
            }
            // Flags for developer mode, ADB, VPN and SIM readiness are always included.
            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.isDevModeEnabled(appContext)
            );
            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.isAdbEnabled(appContext)
            );
            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    NetworkUtils2.isVpnConnected()
            );
            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.isSimCardReady()
            );

            // The selected key is sent as a one-element array and left out when empty.
            String cacheKey = RemoteConfigManager.getInstance().getSelectedKey();
            if (!TextUtils.isEmpty(cacheKey)) {
                JSONArray srs = new JSONArray();
                srs.put(cacheKey);
                payload.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        srs
                );
            }
            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    1
            );
            // Shared by the two callbacks: filled by the config callback and read by sendReport.
            // sendReport sees only the keys added before the box callback runs.
            Set adKeys = new HashSet();
            // The callback's argument is ignored; keys are read from the manager itself.
            RemoteConfigManager.getInstance().requestConfig(appContext, s -> {
                long t2 = System.currentTimeMillis();
                adKeys.addAll(RemoteConfigManager.getInstance().getValidKeys());
                long t3 = System.currentTimeMillis();
                long d1 = t3 - t2;
                if (d1 > 1711010429874L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            // Sending depends entirely on this callback; the solution it supplies is passed
            // through as is.
            BlackBoxManager.requestBox(solution ->
                    sendReport(
                            payload,
                            adKeys,
                            endPoint,
                            successListener,
                            errorListener,
                            firstInstallTime,
                            solution
                    )
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        long t1 = System.currentTimeMillis();
        long delta = t1 - t0;
        if (delta > 1711010429874L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
