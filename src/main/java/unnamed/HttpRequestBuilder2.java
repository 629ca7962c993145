/*
 * Collects a URL, method, retry policy and two listeners; execute then turns them into a
 * TextRequest on VolleyManager's shared queue. Several methods are plain aliases: newBuilder for
 * create, url and withQuery for setUrl, and onSuccess and onError for the listener setters.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;

/** Builds a request (GET unless set) whose reply is handed over as text ({@link TextRequest}) and sends it on the shared queue. */
public class HttpRequestBuilder2 {

    private final Context context;

    private String url;

    private ResponseCallbacks.SuccessListener<String> successListener;

    private ResponseCallbacks.ErrorListener errorListener;

    private int method = Request.Method.GET;

    /**
     * Null leaves the request's own retry policy in place.
     */
    private RetryPolicy retryPolicy;

    private HttpRequestBuilder2(Context context) {
        this.context = context;
    }

    public static HttpRequestBuilder2 create(Context context) {
        return new HttpRequestBuilder2(context);
    }

    public static HttpRequestBuilder2 newBuilder(Context context) {
        return create(context);
    }

    public HttpRequestBuilder2 setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder2 url(String url) {
        return setUrl(url);
    }

    /**
     * Replaces the whole URL; it does not add a query to the one already set.
     */
    public HttpRequestBuilder2 withQuery(String url) {
        return setUrl(url);
    }

    public HttpRequestBuilder2 setSuccessListener(ResponseCallbacks.SuccessListener<String> listener) {
        this.successListener = listener;
        return this;
    }

    public HttpRequestBuilder2 onSuccess(ResponseCallbacks.SuccessListener<String> listener) {
        return setSuccessListener(listener);
    }

    public HttpRequestBuilder2 setErrorListener(ResponseCallbacks.ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public HttpRequestBuilder2 onError(ResponseCallbacks.ErrorListener listener) {
        return setErrorListener(listener);
    }

    public HttpRequestBuilder2 setMethod(int method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder2 setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    /**
     * Returns the same builder; nothing is copied or checked, so the URL may still be null here.
     */
    public HttpRequestBuilder2 build() {
        return this;
    }

    public void execute() {
        // Each call builds and queues a new request, so calling execute twice sends the request
        // twice.
        TextRequest request = new TextRequest(method, url, successListener, errorListener);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        // The reply reaches the listeners later through the queue; nothing is returned here.
        VolleyManager.getSharedQueue(context).add(request);
    }
}
