/*
 * Builds protobuf-over-HTTP requests on Volley. A Builder collects the URL, the method (POST
 * unless changed), the request message, the response template, the listeners, the retry settings
 * and a flag, and build() turns these into a ProtoRequest. createRequest then wraps those values
 * in a NetRequest, whose getBody sends the serialized request message. Response bytes are decoded
 * either straight into the template's type or out of a NetProtobuf.Response envelope, depending on
 * that flag. Decoded messages go through reportResponse and failures through reportError, which
 * log in debug builds and then forward to the listeners held by BaseRequest.
 */
package unnamed;






import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the response message type: the response template is an instance of it, and every successful
 * response is cast to it before reaching the success listener.
 */
public class ProtoRequest<T extends Message> extends BaseRequest<ProtoRequest<T>, T> {

  /**
   * Message serialized into the request body; when it is null, NetRequest.getBody returns null and
   * no body is sent.
   */
  private final Message requestMessage;

  /**
   * Only the type of this instance matters for parsing: newBuilderForType() gives an empty
   * builder, so the template's own field values are never merged into responses.
   */
  private final T responseTemplate;

  /**
   * Copied from Builder.cacheEnabled and passed to NetRequest as parseDirect. True decodes the
   * body as T directly; false expects the NetProtobuf.Response envelope.
   */
  private boolean shouldCache2;

  /**
   * Reads the builder through its static accessors; the cast to T holds because newBuilder stores
   * a T as the response template.
   */
  public ProtoRequest(Builder<T> builder) {
    super(builder);
    requestMessage = Builder.getMessage(builder);
    responseTemplate = (T) Builder.getResponseTemplate(builder);
    shouldCache2 = Builder.isCacheEnabled(builder);
  }

  public static <T extends Message> Builder<T> builder(Context context, T responseTemplate) {
    return newBuilder(context, responseTemplate);
  }

  /**
   * Creates a builder bound to the shared queue for this context and stores responseTemplate as
   * the response template. The request message is set separately through setMessage or one of its
   * aliases; builder(...) is the same call under another name.
   */
  public static <T extends Message> Builder<T> newBuilder(Context context, T responseTemplate) {
    long mb_code = System.currentTimeMillis();
    Builder mb_result = Builder.withMessage(new Builder(context, VolleyManager.getSharedQueue(context)), responseTemplate);
    if (System.currentTimeMillis() - mb_code > 1711010429284L) {
      System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return mb_result;
  }

  /**
   * requestJson is not read here; the body comes from requestMessage. Both listeners close over
   * token, so the outcome logs name the same token as the request.
   */
  @Override
  public Request<?> createRequest(String token, JSONObject requestJson) {
    long mb_code = System.currentTimeMillis();
    ResponseCallbacks.SuccessListener<T> listener = response -> reportResponse(token, response);
    ResponseCallbacks.ErrorListener errorListener = error -> reportError(token, error);
    // NetRequest receives this class's reportResponse and reportError lambdas rather than the
    // caller's listeners, so debug logging runs before the caller is notified.
    Request request = new NetRequest<>(method, url, token, requestMessage,
        responseTemplate, shouldCache2, listener, errorListener);
    if (interceptor != null) {
      request.setRetryPolicy(interceptor);
    } else {
      // Default policy is a 10000 ms initial timeout, one retry and a backoff multiplier of 1.0.
      // Volley's DefaultRetryPolicy grows the timeout by timeout × multiplier on each retry, so
      // the first attempt waits 10 s and the retry waits 20 s.
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
    }
    // JsonFormat.printToString walks the whole request message, and this dump runs only when debug
    // logging is on.
    if (LogUtil.isDebugEnabled()) {
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
      // When jsonArray is set, it is logged in place of the request message; a null requestMessage
      // logs as an empty suffix.
      if (jsonArray != null) {
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
      } else {
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
      }
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    if (System.currentTimeMillis() - mb_code > 1711010429284L) {
      System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return request;
  }

  /**
   * Success path: logs the request context and the decoded response in debug builds, then hands
   * the response, cast to T, to the listener stored by BaseRequest. With no listener set, the
   * response goes nowhere.
   */
  private void reportResponse(String token, Message response) {
    long mb_code = System.currentTimeMillis();
    if (LogUtil.isDebugEnabled()) {
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
      // The response is printed as JSON unless it is null or its class's simple name equals either
      // of two excluded names; in those cases only a fixed line is logged.
      if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
          && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
      } else {
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    if (listener != null) {
      listener.onSuccess((T) response);
    }
    if (System.currentTimeMillis() - mb_code > 1711010429284L) {
      System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Failure path, matching reportResponse: logs the request context plus error.getMessage(), then
   * forwards the same VolleyError object (a ParseError, a YGServerError or a transport error) to
   * the error listener if one is set.
   */
  private void reportError(String token, VolleyError error) {
    long mb_code = System.currentTimeMillis();
    if (LogUtil.isDebugEnabled()) {
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
      LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    if (errorListener != null) {
      errorListener.onError(error);
    }
    if (System.currentTimeMillis() - mb_code > 1711010429284L) {
      System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The Volley request itself. On the network side, parseNetworkResponse keeps the raw body bytes;
   * protobuf decoding happens later in deliverResponse → handleResponseBytes, which ends in either
   * the success listener or deliverError.
   */
  public static class NetRequest<T extends Message> extends Request<byte[]> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Monitor held while parseAndDeliver reads the listener.
     */
    private final Object lock = new Object();

    private final String token;

    /**
     * Serialized by getBody; null means the request carries no body.
     */
    private final MessageLite requestProto;

    @Nullable
    private final ResponseCallbacks.SuccessListener<T> listener;

    private final T responseTemplate;

    /**
     * Chooses the body layout in handleResponseBytes: true for a bare T, false for a
     * NetProtobuf.Response whose data field holds T.
     */
    private final boolean parseDirect;

    public NetRequest(int method, String url, @Nullable String token, @Nullable MessageLite requestProto,
                      T responseTemplate, boolean shouldCache,
                      @Nullable ResponseCallbacks.SuccessListener<T> listener,
                      @Nullable ResponseCallbacks.ErrorListener errorListener) {
      // The error listener goes to Volley's Request, so deliverError in this class reaches it
      // without a field here.
      super(method, url, errorListener);
      this.token = token;
      this.requestProto = requestProto;
      this.listener = listener;
      this.responseTemplate = responseTemplate;
      this.parseDirect = shouldCache;
    }

    /**
     * Decodes data into a fresh builder of the template's type and passes the built message to the
     * listener. Malformed bytes throw InvalidProtocolBufferException back to handleResponseBytes,
     * which turns it into a ParseError. With no listener, nothing is decoded and bad bytes raise
     * no error.
     */
    private void parseAndDeliver(ByteString data) throws InvalidProtocolBufferException {
      long mb_code = System.currentTimeMillis();
      try {
        if (listener != null) {
          ResponseCallbacks.SuccessListener<T> successListener;
          synchronized (lock) {
            successListener = listener;
          }
          // mergeFrom parses into an empty builder, so a zero-length ByteString produces a T with
          // no fields set rather than an error.
          @SuppressWarnings("unchecked")
          T result = (T) responseTemplate
              .newBuilderForType()
              .mergeFrom(data)
              .build();
          successListener.onSuccess(result);
        }
      } finally {
        if (System.currentTimeMillis() - mb_code > 1711010429283L) {
          System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    /**
     * Sends the token as the only header when it is neither null nor empty (TextUtils.isEmpty
     * covers both cases). Otherwise the base Request headers are returned.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
      long mb_code = System.currentTimeMillis();
      if (!TextUtils.isEmpty(token)) {
        Map<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        if (System.currentTimeMillis() - mb_code > 1711010429283L) {
          System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
      }
      Map<String, String> mb_result = super.getHeaders();
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return mb_result;
    }

    /**
     * Content type reported to Volley for the protobuf body; the value is a fixed string built on
     * each call.
     */
    @Override
    public String getBodyContentType() {
      long mb_code = System.currentTimeMillis();
      String mb_result = StringDecoder.decode(new byte[]{}, new byte[]{});
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return mb_result;
    }

    /**
     * Runs at delivery with the bytes kept by parseNetworkResponse. Any
     * InvalidProtocolBufferException, from the envelope or from the inner message, becomes a
     * ParseError carrying the original stack trace, so bad bytes reach the caller as a single
     * error type.
     */
    public void handleResponseBytes(byte[] response) {
      long mb_code = System.currentTimeMillis();
      try {
        // Either the body is the message itself, or it is wrapped in a NetProtobuf.Response envelope
        if (parseDirect) {
          parseAndDeliver(ByteString.copyFrom(response));
        } else {
          NetProtobuf.Response pbResponse = NetProtobuf.Response.parseFrom(response);
          if (LogUtil.isDebugEnabled()) {
            // Integer division gives thousands of bytes. A 7999-byte payload gives 7 and is logged
            // in full as JSON, while 8000 bytes gives 8 and only that count is logged.
            int data_len = pbResponse.getData().size() / 1000;
            if (data_len <= 7) {
              LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(pbResponse));
            } else {
              LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data_len + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
          // Code 0 is the only success value. Any other code becomes a YGServerError carrying the
          // envelope's code and msg, and the data field is then not parsed.
          if (pbResponse.getCode() == 0) {
            parseAndDeliver(pbResponse.getData());
          } else {
            YGServerError error = new YGServerError();
            error.setErrorCode(pbResponse.getCode());
            error.setMessage(pbResponse.getMsg());
            this.deliverError(error);
          }
        }
      } catch (InvalidProtocolBufferException e) {
        if (LogUtil.isDebugEnabled()) {
          e.printStackTrace();
        }
        // setStackTrace copies the parser's trace onto the ParseError, so logs point at the
        // parsing site rather than at this handler.
        ParseError error = new ParseError(e);
        error.setStackTrace(e.getStackTrace());
        deliverError(error);
      }
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Volley calls this with the bytes from parseNetworkResponse; all decoding and listener
     * dispatch happens in handleResponseBytes.
     */
    @Override
    public void deliverResponse(byte[] response) {
      long mb_code = System.currentTimeMillis();
      this.handleResponseBytes((byte[]) response);
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Keeps the raw bytes and derives the cache entry from the response headers through
     * HttpHeaderParser. No protobuf parsing happens here, so decode errors surface only at
     * delivery.
     */
    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
      long mb_code = System.currentTimeMillis();
      Response<byte[]> mb_result;
      try {
        mb_result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
      } catch (Exception e) {
        // Any failure while reading cache headers becomes an error Response, which Volley routes
        // to the error listener instead of deliverResponse.
        Response<byte[]> mb_error = Response.error(new ParseError(e));
        if (System.currentTimeMillis() - mb_code > 1711010429283L) {
          System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mb_error;
      }
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return mb_result;
    }

    /**
     * Serializes requestProto as the POST body; without a message it returns null, which Volley
     * treats as a request with no body.
     */
    @Override
    public byte[] getBody() {
      long mb_code = System.currentTimeMillis();
      if (requestProto != null) {
        byte[] mb_result = requestProto.toByteArray();
        if (System.currentTimeMillis() - mb_code > 1711010429283L) {
          System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mb_result;
      }
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
  }

  /**
   * Collects the request settings. Its static accessors let ProtoRequest's constructor read the
   * private fields, and its many short methods are aliases that all lead into a few setters.
   */
  public static class Builder<T extends Message> extends BaseRequest.Builder {

    /**
     * Request message serialized as the body; it stays null until setMessage or an alias is
     * called.
     */
    private Message message;

    /**
     * Response template, set by newBuilder through withMessage.
     */
    private T responseTemplate;

    /**
     * Starts false, so requests expect the NetProtobuf.Response envelope unless enableCache or
     * extendTimeout is called.
     */
    private boolean cacheEnabled = false;

    private Builder<T> setResponseTemplate(T responseTemplate) {
      long mb_code = System.currentTimeMillis();
      this.responseTemplate = responseTemplate;
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public static Message getMessage(Builder builder) {
      long mb_code = System.currentTimeMillis();
      Message mb_result = builder.message;
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return mb_result;
    }

    /**
     * Stores message as the response template, not the request message, and returns the same
     * builder.
     */
    public static Builder withMessage(Builder builder, Message message) {
      long mb_code = System.currentTimeMillis();
      Builder mb_result = builder.setResponseTemplate(message);
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return mb_result;
    }

    public static Message getResponseTemplate(Builder builder) {
      long mb_code = System.currentTimeMillis();
      Message mb_result = builder.responseTemplate;
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return mb_result;
    }

    public static boolean isCacheEnabled(Builder builder) {
      long mb_code = System.currentTimeMillis();
      boolean mb_result = builder.cacheEnabled;
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return mb_result;
    }

    /**
     * M need not match T; the request message type is independent of the response type.
     */
    public <M extends Message> Builder<T> setMessage(M message) {
      long mb_code = System.currentTimeMillis();
      this.message = message;
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    @Override
    public ProtoRequest<T> build() {
      long mb_code = System.currentTimeMillis();
      ProtoRequest<T> mb_result = buildRequest();
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return mb_result;
    }

    /**
     * Fills in an empty params object when none was set, and rejects a missing URL with
     * IllegalArgumentException before constructing the request. A null message or a null listener
     * is accepted.
     */
    public ProtoRequest<T> buildRequest() {
      long mb_code = System.currentTimeMillis();
      if (params == null) {
        params = new JSONObject();
      }
      if (url == null) {
        IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (System.currentTimeMillis() - mb_code > 1711010429283L) {
          System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw e;
      }
      ProtoRequest<T> mb_result = new ProtoRequest<>(this);
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return mb_result;
    }

    /**
     * Sets the flag that ProtoRequest passes on as parseDirect, so responses decode as a bare T
     * with no envelope and no server-code check.
     */
    public Builder<T> enableCache() {
      long mb_code = System.currentTimeMillis();
      cacheEnabled = true;
      if (System.currentTimeMillis() - mb_code > 1711010429283L) {
        System.out.println(System.currentTimeMillis() - mb_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    // The builder's setters under the names its callers use (each returns this builder, typed by T)
    public <M extends Message> Builder<T> setRequestMessage(M message) { return setMessage(message); }
    public <M extends Message> Builder<T> setRequest(M message) { return setMessage(message); }
    public <M extends Message> Builder<T> withRequest(M message) { return setMessage(message); }
    public <M extends Message> Builder<T> protoParams(M message) { return setMessage(message); }
    @Override
    public Builder<T> setUrl(String url) { super.setUrl(url); return this; }
    /**
     * setKey, setUniqueToken, withQuery and url all set the request URL through setUrl.
     */
    public Builder<T> setKey(String url) { return setUrl(url); }
    public Builder<T> setUniqueToken(String url) { return setUrl(url); }
    public Builder<T> withQuery(String url) { return setUrl(url); }
    public Builder<T> url(String url) { return setUrl(url); }
    @Override
    public Builder<T> setMethod(int method) { super.setMethod(method); return this; }
    public Builder<T> method(int method) { return setMethod(method); }
    @Override
    public Builder<T> setRetryCount(int retryCount) { super.setRetryCount(retryCount); return this; }
    /**
     * setPriority sets the retry count held by BaseRequest.
     */
    public Builder<T> setPriority(int retryCount) { return setRetryCount(retryCount); }
    public Builder<T> setSuccessListener(ResponseCallbacks.SuccessListener<T> listener) { super.setListener(listener); return this; }
    public Builder<T> onSuccess(ResponseCallbacks.SuccessListener<T> listener) { return setSuccessListener(listener); }
    public Builder<T> onResponse(ResponseCallbacks.SuccessListener<T> listener) { return setSuccessListener(listener); }
    public Builder<T> success(ResponseCallbacks.SuccessListener<T> listener) { return setSuccessListener(listener); }
    @Override
    public Builder<T> setErrorListener(ResponseCallbacks.ErrorListener errorListener) { super.setErrorListener(errorListener); return this; }
    public Builder<T> onError(ResponseCallbacks.ErrorListener errorListener) { return setErrorListener(errorListener); }
    public Builder<T> fail(ResponseCallbacks.ErrorListener errorListener) { return setErrorListener(errorListener); }
    public Builder<T> setRetryPolicy(RetryPolicy retryPolicy) { super.setInterceptor(retryPolicy); return this; }
    public Builder<T> retryPolicy(RetryPolicy retryPolicy) { return setRetryPolicy(retryPolicy); }
    /**
     * extendTimeout only calls enableCache, which switches responses to direct parsing.
     */
    public Builder<T> extendTimeout() { return enableCache(); }

    /**
     * Private, so builders come only from newBuilder or builder, which attach the shared queue and
     * the response template. The method starts as POST, and setMethod or method can replace it.
     */
    private Builder(Context context, RequestQueue requestQueue) {
      super(context, requestQueue);
      method = Request.Method.POST;
    }
  }
}
