/*
 * Sends POST reports: a bare count, a count with a uuid, and a snapshot of the device environment.
 * Each method first builds its endpoint by passing a string from StringDecoder through
 * decryptPayload, which combines it with the user agent and the app id from getAppId. The two
 * upload methods use the inherited buildRequestHelper and handle responses themselves.
 * reportDeviceInfo uses ApiRequest.createBuilder with listeners supplied by the caller. Exceptions
 * raised while building a body or request are caught and printed, not rethrown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportClient extends BaseNetworkHelper {

    public ReportClient(Context context) {
        super(context);
    }

    /**
     * Posts the count under a single key. Success and failure are only logged, so callers get no
     * signal about whether the upload arrived.
     */
    public void uploadCount(int count) {
        long startTime = System.currentTimeMillis();
        // The URL is computed before the try block, so an exception from decryptPayload reaches
        // the caller instead of being printed.
        String url = decryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);

            buildRequestHelper().url(url).body(body)
                    .onSuccess(response -> {
                        long callbackStart = System.currentTimeMillis();
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1711010429875L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .onError(error -> {
                        long callbackStart = System.currentTimeMillis();
                        // error.getMessage() is appended as it is, so a null message appears as
                        // the text null in the log.
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1711010429875L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .method(Request.Method.POST)
                    .build()
                    .send();

        } catch (Exception e) {
            // A failure in JSONObject.put or in the builder chain is only printed, and the method
            // still returns normally.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as uploadCount, with uuid added to the body. Unlike uploadCount, both
     * callbacks also record the outcome through AdStatLogger.logAdType, passing true on success
     * and false on error as the last argument.
     */
    public void uploadEvent(int count, String uuid) {
        long startTime = System.currentTimeMillis();
        String url = decryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            // With the org.json JSONObject, putting a null uuid removes the key instead of storing
            // a null, so the body then carries only the count.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);

            buildRequestHelper().url(url).body(body)
                    .onSuccess(response -> {
                        long callbackStart = System.currentTimeMillis();
                        // count and uuid are captured from the method parameters, so the log line
                        // describes the request that just completed.
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdStatLogger.logAdType(count, uuid, false, true);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1711010429875L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .onError(error -> {
                        long callbackStart = System.currentTimeMillis();
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        AdStatLogger.logAdType(count, uuid, false, false);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1711010429875L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .method(Request.Method.POST)
                    .build()
                    .send();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String decryptPayload(String data) {
    long startTime = System.currentTimeMillis();
    // Every endpoint in this class passes through this method, so each URL depends on the user
    // agent and on getAppId.
    String result = DeviceInfoHelper2.buildUniqueToken(DeviceInfoHelper2.getUserAgent(), getAppId(), data);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711010429875L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
}

    @Override
    public String getAppId() {
    long startTime = System.currentTimeMillis();
    // The app id is a string returned by StringDecoder, not a value read from the context or from
    // configuration.
    String result = StringDecoder.decode(new byte[]{}, new byte[]{});
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711010429875L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
}

    /**
     * Builds a JSON body describing the device environment and posts it with the caller's
     * listeners. Unlike the upload methods, this hands the response back to the caller.
     */
    public void reportDeviceInfo(ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
    String url = decryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    try {
        JSONObject jsonObject = new JSONObject();
        String webUserAgent = DeviceInfo.getWebUserAgent();
        String oaid = AppSdk.getTagStore().getOaid();
        // The web user agent and the OAID are URL-encoded before they are added. Each is left out
        // when it is null or empty, so the server may receive a body without these keys.
        if (!TextUtils.isEmpty(webUserAgent)) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webUserAgent));
        }
        if (!TextUtils.isEmpty(oaid)) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(oaid));
        }

        // First install time, developer mode, ADB state and VPN state are always added with no
        // privacy check, unlike the SIM and app-list fields below.
        long lang = DeviceInfo.getFirstInstallTime(appContext);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lang);

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isDevModeEnabled(appContext));

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(appContext));

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.isVpnConnected());

        // SIM readiness is reported only when the privacy settings do not deny phone-state access.
        if (!PrivacyConfig.settings.isPhoneStateDenied()) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSimCardReady());
        }

        // The selected key goes out as a one-element JSON array. It is sent only when app-list
        // access is allowed and the key is non-empty.
        if (!PrivacyConfig.settings.isAppListDenied()) {
            String selectKey = RemoteConfigManager.getInstance().getSelectedKey();
            if (!TextUtils.isEmpty(selectKey)) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(selectKey);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
            }
        }

        // Logs the complete body just before it is sent.
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
        ((ApiRequest) ApiRequest.createBuilder(appContext)
                .url(url)
                .body(jsonObject)
                .onSuccess(successListener)
                .onError(errorListener)
                .method(Request.Method.POST)
                .build())
                .send();
    } catch (Exception e) {
        // This catch does not call errorListener, so callers receive no notice of failures raised
        // while building or sending.
        e.printStackTrace();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711010429875L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

}
