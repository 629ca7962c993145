/*
 * A Volley StringRequest that decodes the response body with a charset name from
 * StringDecoder.decode. If that name is unsupported, it falls back to the platform default
 * charset, then returns the text with cache headers parsed from the response.
 */
package unnamed;





import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import java.io.UnsupportedEncodingException;

/**
 * 以 String 形式解析响应的网络请求
 */
public class TextRequest extends StringRequest {

    /**
     * Both constructors pass the method, URL and listeners straight to StringRequest.
     */
    public TextRequest(int method, String url, ResponseCallbacks.SuccessListener<String> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public TextRequest(String url, ResponseCallbacks.SuccessListener<String> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }


    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            result = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // new String(byte[]) uses the platform default charset, so the body still becomes a
            // String rather than failing the request.
            result = new String(response.data);
        }

        // parseCacheHeaders builds Volley's cache entry from the response headers.
        Response<String> responseCallbacks = Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429278L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseCallbacks;
    }

}
