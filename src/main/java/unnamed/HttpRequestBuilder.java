/*
 * Holds a mutable request description whose setters return this, allowing chained calls; the
 * method starts as GET.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义HttpRequest构造类
 */
public class HttpRequestBuilder {

    private String method = "GET";
    private Map<String, String> params;
    private Map<String, String> headers;
    private String body;

    public Map<String, String> getHeaders() {
        // The params and headers getters create an empty map when the field is null, even after a
        // setter passed null, so they never return null; changes to the returned map change the
        // builder.
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public String getMethod() {
        return method;
    }

    /**
     * The given map is stored by reference, so later changes by the caller show up in this
     * builder.
     */
    public HttpRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return this.params;
    }

    public HttpRequestBuilder setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public HttpRequestBuilder setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder setBody(String body) {
        this.body = body;
        return this;
    }

    public String getBody() {
        return body;
    }
}
