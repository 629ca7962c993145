/*
 * A JSONObject whose putters return this so calls chain, e.g. new RequestParams().putInt("a",
 * 1).putParams("b", inner), with inner stored as a nested object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数（JSON 对象，可嵌套另一组参数）
 */
public class RequestParams extends JSONObject {

    public RequestParams putInt(String key, int value) throws JSONException {
        put(key, value);
        return this;
    }

    public RequestParams putParams(String key, RequestParams params) throws JSONException {
        put(key, params);
        return this;
    }
}
