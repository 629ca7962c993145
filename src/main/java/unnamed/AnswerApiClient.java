/*
 * Sends four kinds of requests for the quiz game: a submission of answer stats, a box request, an
 * ad request and a list of key/value pairs. Each public method builds its body (an object, an
 * array or none), turns a stored path into a URL with decryptData, and passes the caller's
 * listeners into a request built by buildRequestHelper with method code 1. decryptData joins the
 * channel id from DeviceInfoHelper2, the value of getAppId and the path into one token, so every
 * request URL depends on all three.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerApiClient extends BaseNetworkHelper {
    /**
     * The paths are stored as raw values and only become a URL when a request method passes them
     * through decryptData, so each send rebuilds the URL from the current channel id and app id.
     */
    private static final String submitPath = DebugUtil.decode(new byte[]{}, new byte[]{});
    private static final String boxPath = DebugUtil.decode(new byte[]{}, new byte[]{});
    private static final String adPath = DebugUtil.decode(new byte[]{}, new byte[]{});
    private static final String mapPath = DebugUtil.decode(new byte[]{}, new byte[]{});

    public AnswerApiClient(Context context) {
        super(context);
    }

    /**
     * Packs the four string arguments into one JSON object under four fixed keys; an exception
     * from put is printed and the request is still sent with whatever fields were added before it.
     */
    public void postInfoFields(String code, String amount, String answerTotal, String correctTotal, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // 构造 JSONObject 提交数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(DebugUtil.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(DebugUtil.decode(new byte[]{}, new byte[]{}), amount);
            jsonObject.put(DebugUtil.decode(new byte[]{}, new byte[]{}), answerTotal);
            jsonObject.put(DebugUtil.decode(new byte[]{}, new byte[]{}), correctTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller's listeners go to the request helper unchanged, so the outcome reaches the
        // caller only through them; this method returns nothing.
        buildRequestHelper().setUrl(decryptData(submitPath)).setJsonBody(jsonObject).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429944L) {
            System.out.println(duration + DebugUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the app id that decryptData mixes into every request URL.
     */
    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String s = DebugUtil.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429944L) {
            System.out.println(duration + DebugUtil.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String decryptData(String param) {
        long startTime = System.currentTimeMillis();
        String channelId = DeviceInfoHelper2.getChannelId();
        String appId = getAppId();
        String esToken = DeviceInfoHelper2.buildUniqueToken(channelId, appId, param);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429944L) {
            System.out.println(duration + DebugUtil.decode(new byte[]{}, new byte[]{}));
        }
        return esToken;
    }

    /**
     * Sends no body, so only the URL from boxPath and the two listeners define this request.
     */
    public void postBoxRequest(ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        buildRequestHelper().setUrl(decryptData(boxPath)).setJsonBody(null).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429944L) {
            System.out.println(duration + DebugUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Built like postBoxRequest, but on adPath.
     */
    public void postAdRequest(ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        buildRequestHelper().setUrl(decryptData(adPath)).setJsonBody(null).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429944L) {
            System.out.println(duration + DebugUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each map entry becomes its own two-field object, one field for the key and one for the
     * value, so a map of two entries gives an array of two objects in the map's iteration order;
     * an empty map sends an empty array.
     */
    public void postMapData(Map<String, String> map, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // 创建一个 JSONArray 对象
        JSONArray jsonArray = new JSONArray();
        // 遍历 Map 中的键值对
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // 为每个键值对创建一个 JSONObject
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(DebugUtil.decode(new byte[]{}, new byte[]{}), entry.getKey());
                jsonObject.put(DebugUtil.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 将键值对对象添加到 JSONArray 中
            jsonArray.put(jsonObject);
        }
        buildRequestHelper().setUrl(decryptData(mapPath)).setJsonArrayBody(jsonArray).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429944L) {
            System.out.println(duration + DebugUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
