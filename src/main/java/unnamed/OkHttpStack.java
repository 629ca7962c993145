/*
 * Turns each Volley request into an OkHttp call on a per-request copy of the client. The OkHttp
 * response is then converted back into Volley's HttpResponse, with its headers and open body
 * stream.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Volley's HTTP stack over an OkHttp client: the request's method, headers, body and timeout go as given. */
public class OkHttpStack extends BaseHttpStack {

    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool and dispatcher and changes only the
        // timeouts, e.g. 2500 ms becomes each of the connect, read and write limits.
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // Additional headers override request headers that have the same exact key.
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        byte[] body = request.getBody();
        // A null body becomes an empty one, so methods that require a body still get one.
        RequestBody requestBody = RequestBody.create(body == null ? new byte[0] : body,
                MediaType.parse(request.getBodyContentType()));
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // Without a body the builder keeps OkHttp's default GET.
                if (body != null) {
                    builder.post(requestBody);
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                builder.post(requestBody);
                break;
            case Request.Method.PUT:
                builder.put(requestBody);
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.PATCH:
                builder.patch(requestBody);
                break;
            default:
                // Of Volley's methods, only OPTIONS and TRACE reach here; both are sent without a
                // body.
                builder.method(request.getMethod() == Request.Method.OPTIONS ? "OPTIONS" : "TRACE", null);
        }
        Response response = callClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        // A repeated header name yields one Header per value.
        for (String name : response.headers().names()) {
            for (String value : response.headers(name)) {
                responseHeaders.add(new Header(name, value));
            }
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // contentLength is -1 when unknown; the body stream is handed over open, so reading and
        // closing it is left to the caller.
        return new HttpResponse(response.code(), responseHeaders, (int) responseBody.contentLength(),
                responseBody.byteStream());
    }
}
