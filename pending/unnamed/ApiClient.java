package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    private static OkHttpClient httpClient = null;
    public static final int SUCCESS_CODE = 1;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ============== public static operations ================================

    public static CommonServerError createServerError(JSONObject responseObject,
                                                      String originResponse, int statusCode) {
        return parseServerError(responseObject, originResponse, statusCode);
    }

    public static void logSuccess(Call call, JSONObject requestObject, JSONObject responseObject) {
        writeSuccessLog(call, requestObject, responseObject);
    }

    public static void logFailure(Call call, JSONObject requestObject, Exception exception) {
        writeFailureLog(call, requestObject, exception);
    }

    // ============== private static operations ================================

    private static void writeSuccessLog(
            @NonNull Call call,
            JSONObject requestObject, JSONObject responseObject) {
        boolean logEnabled = FeatureFlags2.isPauseEnabled();
        if (logEnabled) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            Request request = call.request();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(request.method());
            String log = sb.toString();
            sb.setLength(0);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(request.url());
            String log1 = sb.toString();
            sb.setLength(0);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(requestObject == null ? "" : requestObject.toString());
            String log2 = sb.toString();
            sb.setLength(0);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(responseObject);
            String log3 = sb.toString();
            sb.setLength(0);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private static void writeFailureLog(@NonNull Call call, JSONObject requestObject, Exception exception) {
        boolean logEnabled = FeatureFlags2.isPauseEnabled();
        if (logEnabled) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            Request request = call.request();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(request.method());
            String log = sb.toString();
            sb.setLength(0);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(request.url());
            String log1 = sb.toString();
            sb.setLength(0);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(requestObject == null ? "" : requestObject.toString());
            String log2 = sb.toString();
            sb.setLength(0);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(exception.getMessage());
            String log3 = sb.toString();
            sb.setLength(0);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    public static Call postRequest(final boolean isGzipEnabled,
                                   String requestUrl,
                                   final JSONObject requestObject,
                                   final ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                   final ResponseCallbacks.ErrorListener errorListener) {
        Request.Builder rb = new Request.Builder().url(requestUrl);
        if (requestObject != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody requestBody;
            if (isGzipEnabled) {
                requestBody = RequestBody.create(GZEncodeUtils.aEn3(requestObject.toString()), mediaType);
            } else {
                requestBody = RequestBody.create(requestObject.toString(), mediaType);
            }
            rb.post(requestBody);
        }
        final Request request = rb.build();
        final Call call = getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException error) {
                logFailure(call, requestObject, error);
                CommonServerError serverError;
                if (errorListener != null) {
                    serverError = new CommonServerError();
                    serverError.setResponse(error.toString());
                    errorListener.onError(serverError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                final ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    CommonServerError error = null;
                    JSONObject jsonObject = null;
                    JSONObject respJsonObj = null;
                    int code = 0;
                    int serverStatus = 0;
                    try {
                        String stringBody = responseBody.string();
                        if (isGzipEnabled) {
                            if (stringBody.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && stringBody.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                respJsonObj = new JSONObject(stringBody);
                            } else {
                                try {
                                    // try to decode the body first
                                    respJsonObj = new JSONObject(GZEncodeUtils.aDe3(stringBody));
                                } catch (JSONException e) {
                                    // fall back to the raw body
                                    respJsonObj = new JSONObject(stringBody);
                                }
                            }
                        } else {
                            respJsonObj = new JSONObject(stringBody);
                        }
                        jsonObject = respJsonObj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        serverStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        error = new CommonServerError();
                        if (respJsonObj != null) {
                            error.setMessage(respJsonObj.toString());
                        }
                        else {
                            error.setMessage(e.getMessage());
                        }
                    }

                    if (error != null) {
                        logFailure(call, requestObject, error);
                        if (errorListener != null) {
                            errorListener.onError(error);
                        }
                    } else if (code == SUCCESS_CODE && serverStatus == 0) {
                        logSuccess(call, requestObject, respJsonObj);
                        if (successListener != null) {
                            successListener.onSuccess(respJsonObj);
                        }
                    } else {
                        logSuccess(call, requestObject, respJsonObj);
                        if (errorListener != null) {
                            CommonServerError serverError = createServerError(jsonObject, respJsonObj.toString(), code);
                            errorListener.onError(serverError);
                        }
                    }
                } else {
                    CommonServerError serverError = new CommonServerError();
                    serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, requestObject, serverError);
                    if (errorListener != null) {
                        errorListener.onError(serverError);
                    }
                }
            }
        });
        return call;
    }

    public static Call postJson(String requestUrl,
                                JSONObject requestBodyJson,
                                ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                ResponseCallbacks.ErrorListener errorListener) {
        return postRequest(true, requestUrl, requestBodyJson, successListener, errorListener);
    }

    private static CommonServerError parseServerError(JSONObject jsonObject, String originResponse, int statusCode) {
        int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(jsonObject);
        CommonServerError serverError = new CommonServerError(sb.toString());
        serverError.setStatus(statusCode);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMessage);
        serverError.setResponse(originResponse);
        return serverError;
    }
}
