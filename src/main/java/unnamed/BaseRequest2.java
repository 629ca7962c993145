package unnamed;

import com.android.volley.Request;

import java.nio.charset.StandardCharsets;

/** A Volley request that posts a text body; its subclass parses the reply into T. */
public abstract class BaseRequest2<T> extends Request<T> {

    private final String body;

    private final ResponseCallbacks.SuccessListener<T> listener;

    public BaseRequest2(int method, String url, String body,
                        ResponseCallbacks.SuccessListener<T> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    @Override
    public void deliverResponse(T response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
