/*
 * Sends JSON requests to a set of fixed endpoints and reports results through caller-supplied
 * callbacks. Each public post method turns one static path field into a URL with decryptPayload,
 * fills a JSONObject from its arguments, and passes URL, body and both listeners to a fresh
 * ApiRequest builder with the same method code 1. No request state is kept between calls, so the
 * methods can be called in any order. getAppId and getSecretKey override hooks of
 * BaseNetworkHelper and supply identity values the request layer can use.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The path constants are read, and the context is passed to the base class at construction; every
 * request is built from appContext.
 */
public class ApiRequestService extends BaseNetworkHelper {

    /**
     * Each path below is used by exactly one method: optionalPath by postOptionalField,
     * countedPath by postWithFullParams, basePath by postOptionalBody, optionalTextPath by
     * postOptionalToken, typedPath by postWithTypeAndCount, plainPath by postEmpty and valuePath
     * by postWithValue.
     */
    private static final String optionalPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String countedPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String basePath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String optionalTextPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String typedPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String plainPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String valuePath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The context goes to the base class, and the request methods read it back as appContext when
     * they create builders.
     */
    public ApiRequestService(Context context) {
        super(context);
    }

    /**
     * Sends param as a single field, or no body at all when param is null or empty.
     */
    public void postOptionalBody(String param,
                                 ResponseCallbacks.SuccessListener<JSONObject> onSuccess,
                                 ResponseCallbacks.ErrorListener onError) {
        // The start time and the elapsed value worked out after sending only feed a console print
        // and never change the request.
        long time = System.currentTimeMillis();
        String endpoint = decryptPayload(basePath);
        // The body stays null for a null or empty param, so the builder gets null rather than an
        // empty object; postOptionalToken sends an empty object in the same case.
        JSONObject object = null;
        if (!TextUtils.isEmpty(param)) {
            object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), param);
            } catch (JSONException ignored) {
            }
        }
        // The method returns nothing, so the outcome reaches the caller only through onSuccess or
        // onError.
        ApiRequest.createBuilder(appContext)
                .url(endpoint)
                .body(object)
                .successListener(onSuccess)
                .errorListener(onError)
                .method(1)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429169L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Always sends the value field; if value is null, org.json's put removes the key, so the body
     * goes out as an empty object.
     */
    public void postWithValue(String value,
                              ResponseCallbacks.SuccessListener<JSONObject> onSuccess,
                              ResponseCallbacks.ErrorListener onError) {
        long time = System.currentTimeMillis();
        String address = decryptPayload(valuePath);
        JSONObject object = new JSONObject();
        // A failed put is swallowed, and the request is still sent with whatever fields were
        // already set.
        try {
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
        } catch (JSONException ignored) {
        }
        ApiRequest.createBuilder(appContext)
                .url(address)
                .body(object)
                .successListener(onSuccess)
                .errorListener(onError)
                .method(1)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429170L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Body fields are an optional key, then value, count and a fixed number, in that order.
     */
    public void postWithTypeAndCount(String key,
                                     String value,
                                     int count,
                                     ResponseCallbacks.SuccessListener<JSONObject> onSuccess,
                                     ResponseCallbacks.ErrorListener onError) {
        long time = System.currentTimeMillis();
        String router = decryptPayload(typedPath);
        JSONObject object = new JSONObject();
        try {
            // The key is left out for null or empty input, not sent as an empty string.
            if (!TextUtils.isEmpty(key)) {
                object.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), key);
            }
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), count);
            // This constant 1 is sent on every call; no parameter changes it.
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);
        } catch (JSONException ignored) {
        }
        ApiRequest.createBuilder(appContext)
                .url(router)
                .body(object)
                .successListener(onSuccess)
                .errorListener(onError)
                .method(1)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429169L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Builds the same decoded string on each call instead of caching it.
     */
    @Override
    public String getAppId() {
        long time = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429170L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * Returns whatever DeviceInfoHelper2.getChannelId gives at call time, so the value can change
     * between requests.
     */
    @Override
    public String getSecretKey() {
        long time = System.currentTimeMillis();
        String result = DeviceInfoHelper2.getChannelId();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429169L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * Like postWithTypeAndCount, but it sends mode in place of the fixed constant and adds an
     * optional extra field. For example, key "" and extra "x" produce a body with value, count,
     * mode and extra but no key field.
     */
    public void postWithFullParams(String key,
                                   String value,
                                   int count,
                                   int mode,
                                   String extra,
                                   ResponseCallbacks.SuccessListener<JSONObject> onSuccess,
                                   ResponseCallbacks.ErrorListener onError) {
        long time = System.currentTimeMillis();
        String route = decryptPayload(countedPath);
        JSONObject payload = new JSONObject();
        try {
            if (!TextUtils.isEmpty(key)) {
                payload.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), key);
            }
            payload.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
            payload.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), count);
            payload.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), mode);
            if (!TextUtils.isEmpty(extra)) {
                payload.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), extra);
            }
        } catch (JSONException ignored) {
        }
        ApiRequest.createBuilder(appContext)
                .url(route)
                .body(payload)
                .successListener(onSuccess)
                .errorListener(onError)
                .method(1)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429169L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Always sends an empty JSONObject, never null, to the plainPath endpoint.
     */
    public void postEmpty(ResponseCallbacks.SuccessListener<JSONObject> onSuccess,
                          ResponseCallbacks.ErrorListener onError) {
        long time = System.currentTimeMillis();
        String target = decryptPayload(plainPath);
        JSONObject object = new JSONObject();
        ApiRequest.createBuilder(appContext)
                .url(target)
                .body(object)
                .successListener(onSuccess)
                .errorListener(onError)
                .method(1)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429170L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Unlike postOptionalBody, a null or empty token still sends an empty object instead of a null
     * body.
     */
    public void postOptionalToken(String token,
                                  ResponseCallbacks.SuccessListener<JSONObject> onSuccess,
                                  ResponseCallbacks.ErrorListener onError) {
        long time = System.currentTimeMillis();
        String url = decryptPayload(optionalTextPath);
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(token)) {
                object.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), token);
            }
        } catch (JSONException ignored) {
        }
        ApiRequest.createBuilder(appContext)
                .url(url)
                .body(object)
                .successListener(onSuccess)
                .errorListener(onError)
                .method(1)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429169L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Same shape as postOptionalBody but aimed at optionalPath: a null or empty field means a null
     * body.
     */
    public void postOptionalField(String field,
                                  ResponseCallbacks.SuccessListener<JSONObject> onSuccess,
                                  ResponseCallbacks.ErrorListener onError) {
        long time = System.currentTimeMillis();
        String endpoint = decryptPayload(optionalPath);
        JSONObject object = null;
        if (!TextUtils.isEmpty(field)) {
            object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), field);
            } catch (JSONException ignored) {
            }
        }
        ApiRequest.createBuilder(appContext)
                .url(endpoint)
                .body(object)
                .successListener(onSuccess)
                .errorListener(onError)
                .method(1)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429169L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

}
