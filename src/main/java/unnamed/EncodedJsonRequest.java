/*
 * Sends a JSON request whose body is gzip-compressed and whose headers gain one extra entry. Both
 * constructors pass everything to JsonApiRequest, and the second also passes a timeout. Volley
 * reads the overridden getHeaders and getBody when it sends the request.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class EncodedJsonRequest extends JsonApiRequest {

    public EncodedJsonRequest(int httpMethod, String uri, JSONObject bodyJson, String envelopeName, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener failedListener) {
        super(httpMethod, uri, bodyJson, envelopeName, successListener, failedListener);
    }

    public EncodedJsonRequest(int httpMethod, String uri, JSONObject bodyJson, String envelopeName, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener failedListener, int timeout) {
        super(httpMethod, uri, bodyJson, envelopeName, successListener, failedListener, timeout);
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long start = System.currentTimeMillis();
        // The entry is added to the map returned by the parent, so the parent's headers are kept.
        Map<String, String> headerMap = super.getHeaders();
        headerMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429278L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headerMap;
    }

    @Override
    public byte[] getBody() {
        long start = System.currentTimeMillis();
        byte[] d = super.getBody();
        // The parent's serialized JSON bytes are compressed, and only the compressed array is
        // sent.
        byte[] ds = FileUtils4.gzipCompress(d);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429278L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ds;
    }
}
