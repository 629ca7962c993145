/*
 * Connects the app to the Alipay SDK for three operations: opening a URL through an intent,
 * paying, and authorizing an account. Payment and authorization run the blocking SDK calls through
 * TaskExecutor and post results back to the callbacks with ThreadUtils2.postToMain. Authorization
 * first asks UserSessionApi whether an account is already bound. If not, it throttles the request,
 * fetches an auth string from the server through requestManager, runs AuthTask, and pairs the
 * returned ids with the server. Each stage is recorded through AppSdk.recordEvent by
 * sendStatusEvent or sendAuthEvent. setApplication must run first, because requestManager only
 * exists after it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝插件
 */
public class AlipayPlugin extends BaseAppComponent implements EventParamsBean {
    /**
     * Tag used only by fetchAuthInfo, when it logs a throttled request.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Wall-clock milliseconds of the last fetchAuthInfo call that went through; zero means none
     * has gone through yet.
     */
    private long lastRequestTime;
    /**
     * Created in setApplication and null before it, so fetchAuthInfo and handleResponse need
     * setApplication to have run.
     */
    private ApiRequests requestManager;

    @Override
    public void openUrl(Context pluginContext, String data) {
        // Parses data as a URI, wraps it in an intent with a decoded action, and starts it. The
        // timing check at the end prints the elapsed time only when it exceeds the fixed threshold
        // constant; every method here ends with the same check.
        long startTimeMillis = System.currentTimeMillis();
        Uri uriString = Uri.parse(data);
        Intent action = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uriString);
        // Sets Intent.FLAG_ACTIVITY_NEW_TASK so that startActivity also works when pluginContext
        // is not an Activity.
        action.setFlags(268435456);
        pluginContext.startActivity(action); // 启动页面
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void pay(final Activity pluginContext, final String data, final String exceptions, final Callback2 callback) {
        // Returns at once; payWithAlipay runs later on the TaskExecutor, because payV2 blocks
        // until the payment flow finishes.
        long startTimeMillis = System.currentTimeMillis();
        TaskExecutor.executeTimed(() -> payWithAlipay(pluginContext, data, callback, exceptions));
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        // Builds the request manager from the application; calling this again replaces the earlier
        // one.
        requestManager = new ApiRequests(application);
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void authorize(final Activity pluginContext, final boolean isLogin, final AdLoadCallback2 callback) {
        long startTimeMillis = System.currentTimeMillis();
        // Checks for an already bound account first, so a repeat authorization skips the server
        // and the SDK.
        UserSessionApi component = AdModuleRegistry.get(UserSessionApi.class);
        if (component.isAlipayBound()) {
            // Records a successful auth event for the stored ali user id, with no gateway value.
            sendAuthEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), component.getUserInfo().getAliUserId(), null);
            TextHolder textHolder = new TextHolder();
            textHolder.setText(component.getUserInfo().getAliUserId());
            // The callback receives the stored ali user id wrapped in a TextHolder, the same shape
            // handleAuthSuccess delivers.
            callback.onResult(textHolder);
            long endTimeMillis = System.currentTimeMillis();
            if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
                long temp = endTimeMillis - startTimeMillis;
                System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // Goes through the throttle; if fetchAuthInfo drops the call, this callback is not invoked
        // at all.
        fetchAuthInfo(pluginContext, isLogin, callback);
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the executor thread and calls PayTask.payV2, which blocks until the payment flow
     * finishes, then maps the result map to callback calls on the main thread.
     */
    private void payWithAlipay(final Activity pluginContext, final String data, final Callback2 callback, final String exceptions) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            // Looks up an SDK class at runtime; if it is absent, ClassNotFoundException leads to
            // the 501 result below.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Map payResult = new PayTask(pluginContext).payV2(data, true);
            // Posts the result to the main thread, so every callback call from this runnable
            // happens there.
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long startTimeMillis2 = System.currentTimeMillis();
                    Map map = payResult;
                    // A null result map ends with code 502.
                    if (map != null) {
                        String resultStatus = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String memo = (String) payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A status equal to the decoded success code completes the payment. Any
                        // other status is parsed as an int and passed along with the memo.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                            callback.onComplete();
                        } else {
                            try {
                                // A null or non-numeric status makes parseInt throw, so the caller
                                // gets code 500 instead.
                                callback.onResult(Integer.parseInt(resultStatus), memo);
                            } catch (Exception e) {
                                callback.onResult(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            try {
                                // After a failure, hands one result field and the exceptions
                                // string to handleResponse; any exception is swallowed, so this
                                // report cannot disturb the callback already delivered.
                                AlipayPlugin.login(AlipayPlugin.this, (String) payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{})), exceptions);
                            } catch (Exception e2) {
                            }
                        }
                    } else {
                        callback.onResult(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long endTimeMillis2 = System.currentTimeMillis();
                    if ((endTimeMillis2 - startTimeMillis2) > 1711010429158L) {
                        long temp2 = endTimeMillis2 - startTimeMillis2;
                        System.out.println((temp2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Here the 501 result is delivered directly on the executor thread, not posted to the
            // main thread.
            callback.onResult(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTimeMillis2 = System.currentTimeMillis();
        if ((endTimeMillis2 - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis2 - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the executor thread. It records status 1, runs AuthTask.authV2, which blocks, and
     * then handles the result on the main thread.
     */
    private void performAuth(final Activity pluginContext, final String data, final AdLoadCallback2 callback) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both branches record status 1; only the decoded message differs, chosen by whether
            // isIntentResolvable returns true.
            if (AppUtils3.isIntentResolvable(pluginContext.getApplicationContext())) {
                sendStatusEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                sendStatusEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            final Map authV2 = new AuthTask(pluginContext).authV2(data, true);
            ThreadUtils2.postToMain(new Runnable() {
                // Builds a message from a decoded prefix plus the Volley error, logs it, and fails
                // the callback. It then records a failed auth event that carries both ids.
                private void notifyAuthFailure(final AdLoadCallback2 callback, final String sessionId, final String deviceId, VolleyError volleyError) {
                    long startTimeMillis2 = System.currentTimeMillis();
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.toString();
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), format);
                    callback.onError(format);
                    AlipayPlugin.sendAuthResult(AlipayPlugin.this, false, format, sessionId, deviceId);
                    long endTimeMillis = System.currentTimeMillis();
                    if ((endTimeMillis - startTimeMillis2) > 1711010429159L) {
                        long temp = endTimeMillis - startTimeMillis2;
                        System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Stores aliUserId as the session id in UserSessionApi, returns it to the caller
                // in a TextHolder, and records a successful auth event with both ids.
                private void handleAuthSuccess(final String sessionId, final AdLoadCallback2 callback, final String deviceId, JSONObject response) {
                    long startTimeMillis2 = System.currentTimeMillis();
                    AdModuleRegistry.get(UserSessionApi.class).setSessionId(sessionId);
                    TextHolder textHolder = new TextHolder();
                    textHolder.setText(sessionId);
                    callback.onResult(textHolder);
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), format);
                    AlipayPlugin.sendAuthResult(AlipayPlugin.this, true, format, sessionId, deviceId);
                    long endTimeMillis = System.currentTimeMillis();
                    if ((endTimeMillis - startTimeMillis2) > 1711010429159L) {
                        long temp = endTimeMillis - startTimeMillis2;
                        System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void run() {
                    long startTimeMillis2 = System.currentTimeMillis();
                    // Wraps the SDK result map; getToken yields the status string compared below.
                    QueryParams authResult = new QueryParams(authV2, true);
                    String resultStatus = authResult.getToken();
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);//打印信息
                    // On the success status, records status 2 with the user id and device id, then
                    // asks the server to pair them. The Volley response goes to handleAuthSuccess
                    // and an error goes to notifyAuthFailure, so the callback is answered only
                    // after the server replies.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {//判断返回状态
                        String gatewayCallbackRsa = authResult.getDeviceId();
                        final String aliUserId = authResult.getSessionId();
                        AlipayPlugin.sendStatus(AlipayPlugin.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), aliUserId, gatewayCallbackRsa);
                        AlipayPlugin.getRequestManager(AlipayPlugin.this).postPairRequest(gatewayCallbackRsa, aliUserId,
                                response -> handleAuthSuccess(aliUserId, callback, gatewayCallbackRsa, response),
                                volleyError -> notifyAuthFailure(callback, aliUserId, gatewayCallbackRsa, volleyError));
                    } else {
                        // On any other status, the event message is formatted from the status and
                        // the session key, while the callback receives only a decoded prefix plus
                        // the status.
                        String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), resultStatus, authResult.getSessionKey());
                        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        AlipayPlugin.sendStatus(AlipayPlugin.this, 3, message, null, null);
                    }
                    long endTimeMillis = System.currentTimeMillis();
                    if ((endTimeMillis - startTimeMillis2) > 1711010429159L) {
                        long temp2 = endTimeMillis - startTimeMillis2;
                        System.out.println((temp2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // If the SDK class is missing, the failure is posted to the main thread, unlike the
            // 501 path in payWithAlipay.
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long startTimeMillis2 = System.currentTimeMillis();
                    String c = StringDecoder.decode(new byte[]{}, new byte[]{});
                    callback.onError(c);
                    AlipayPlugin.sendStatus(AlipayPlugin.this, 3, c, null, null);
                    long endTimeMillis = System.currentTimeMillis();
                    if ((endTimeMillis - startTimeMillis2) > 1711010429159L) {
                        long temp = endTimeMillis - startTimeMillis2;
                        System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves performAuth onto the TaskExecutor, because handleAuthInfo runs inside a response
     * listener and AuthTask blocks.
     */
    private void runAuthAsync(final Activity pluginContext, final String data, final AdLoadCallback2 callback) {
        long startTimeMillis = System.currentTimeMillis();
        TaskExecutor.executeTimed(() -> performAuth(pluginContext, data, callback));
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the server reply from fetchAuthInfo into the string passed to AuthTask. The reply must
     * hold a decoded key, whose value is base64-decoded. A null reply or a missing key fails
     * through failAuth, and so does a JSONException from getString.
     */
    private void handleAuthInfo(boolean isLogin, Activity pluginContext, AdLoadCallback2 callback, JSONObject response) {
        long startTimeMillis = System.currentTimeMillis();
        String decodeBase64 = null;
        try {
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                decodeBase64 = Base64Codec.decodeBase64(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // If the decoded string lacks a decoded marker, one of two decoded suffixes is
                // appended: the first when isLogin is true, the second when it is false. A string
                // that already holds the marker is passed on unchanged.
                if (!decodeBase64.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    decodeBase64 += isLogin ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                runAuthAsync(pluginContext, decodeBase64, callback);
            } else {
                failAuth(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            failAuth(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        }
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to the private handleResponse; the anonymous Runnable in payWithAlipay
     * reaches it through this method.
     */
    public static void login(AlipayPlugin alipayPlugin, String str, String str2) {
        long startTimeMillis = System.currentTimeMillis();
        alipayPlugin.handleResponse(str, str2);
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to sendAuthEvent, called from the Runnable in performAuth.
     */
    public static void sendAuthResult(AlipayPlugin alipayPlugin, boolean z, String str, String str2, String str3) {
        long startTimeMillis = System.currentTimeMillis();
        alipayPlugin.sendAuthEvent(z, str, str2, str3);
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to sendStatusEvent, called from the Runnables in performAuth.
     */
    public static void sendStatus(AlipayPlugin alipayPlugin, int i, String str, String str2, String str3) {
        long startTimeMillis = System.currentTimeMillis();
        alipayPlugin.sendStatusEvent(i, str, str2, str3);
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for requestManager, used by performAuth's Runnable to send the pairing
     * request; returns null before setApplication.
     */
    public static ApiRequests getRequestManager(AlipayPlugin alipayPlugin) {
        long startTimeMillis = System.currentTimeMillis();
        ApiRequests apiRequests = alipayPlugin.requestManager;
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiRequests;
    }

    /**
     * Sends at most one auth-info request per second. Example: with lastRequestTime at 10000 and
     * the clock at 10500, the difference is 500, so the call is only logged. At 11000 the
     * difference is 1000 and the request goes out.
     */
    private void fetchAuthInfo(Activity pluginContext, boolean isLogin, AdLoadCallback2 callback) {
        long startTimeMillis = System.currentTimeMillis();
        // Throttle: ignore requests made within one second of the previous one
        if (this.lastRequestTime == 0 || System.currentTimeMillis() - this.lastRequestTime >= 1000) {
            // Updates the timestamp when the request is sent, not when it completes, so the
            // one-second window counts from sending.
            this.lastRequestTime = System.currentTimeMillis();
            // The response goes to handleAuthInfo and a Volley error goes to notifyAuthError; both
            // run asynchronously after this method returns.
            this.requestManager.postEmpty(response -> handleAuthInfo(isLogin, pluginContext, callback, response),
                    error -> notifyAuthError(callback, error));
            long endTimeMillis = System.currentTimeMillis();
            if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
                long temp = endTimeMillis - startTimeMillis;
                System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Throttled path: only a log line is written; the callback gets neither a result nor an
        // error.
        LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTimeMillis2 = System.currentTimeMillis();
        if ((endTimeMillis2 - startTimeMillis) > 1711010429160L) {
            long temp2 = endTimeMillis2 - startTimeMillis;
            System.out.println((temp2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a fixed decoded message through failAuth, whatever the Volley error holds.
     */
    private void notifyAuthError(AdLoadCallback2 callback, VolleyError volleyError) {
        long startTimeMillis = System.currentTimeMillis();
        failAuth(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared failure path: the callback's onError runs first, and then a status 3 event with the
     * same message is recorded.
     */
    private void failAuth(String str, AdLoadCallback2 callback) {
        long startTimeMillis = System.currentTimeMillis();
        callback.onError(str);
        sendStatusEvent(3, str, null, null);
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after a failed payment. A null or empty response is skipped. Otherwise a nested
     * string field is read from the JSON, and the response and exceptions are posted through
     * postPairLogged unless that field equals a decoded value.
     */
    private void handleResponse(String response, String exceptions) {
        long startTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(response)) {
            try {
                String bodyStr = new JSONObject(response).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bodyStr)) {
                    this.requestManager.postPairLogged(response, exceptions);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a status event: 1 before AuthTask runs, 2 after the SDK reports success, 3 on any
     * failure. The code, the message and one fixed decoded field are always set, while the user id
     * and gateway value are added only when non-empty.
     */
    private void sendStatusEvent(int status, String c, String userId, String gatewayCallbackRsa) {
        long startTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), c);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userId)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(gatewayCallbackRsa)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gatewayCallbackRsa);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Records the event even if a put failed, so a partly filled object can be sent.
        AppSdk.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records an auth outcome, shaped like sendStatusEvent but with a boolean success flag and no
     * fixed field; the two ids are added only when non-empty.
     */
    private void sendAuthEvent(boolean isSuccess, String c, String userId, String gatewayCallbackRsa) {
        long startTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), c);
            if (!TextUtils.isEmpty(userId)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(gatewayCallbackRsa)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gatewayCallbackRsa);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Records the event under a decoded name.
        AppSdk.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long endTimeMillis = System.currentTimeMillis();
        if ((endTimeMillis - startTimeMillis) > 1711010429160L) {
            long temp = endTimeMillis - startTimeMillis;
            System.out.println((temp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
