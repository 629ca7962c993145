package unnamed;

import com.android.volley.Request;

import java.nio.charset.StandardCharsets;

/** A Volley request that posts a text body; its subclass parses the reply into T. */
public abstract class BaseRequest2<T> extends Request<T> {

    private final String originUrl;

    private final String body;

    private final ResponseCallbacks.SuccessListener<T> listener;

    public BaseRequest2(int method, String url, String body,
                        ResponseCallbacks.SuccessListener<T> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.originUrl = url;
        this.body = body;
        this.listener = listener;
    }

    /** The URL given to the constructor (getUrl() may add a prefix to it). */
    public String getOriginUrl() {
        return originUrl;
    }

    @Override
    public void deliverResponse(T response) {
        // With no listener, the parsed reply is dropped.
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public byte[] getBody() {
        // The body is sent as UTF-8. A null body sends nothing.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    /** Method -1 (GET or POST by body) posts the body as well. */
    @Override
    public byte[] getPostBody() {
        return getBody();
    }
}
