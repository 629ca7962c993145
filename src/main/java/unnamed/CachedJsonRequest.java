/*
 * Builds a Volley JSON request through a builder, remembers the parameter object it produced for
 * the call, and on success reports both that object and the server's reply. Builder keeps the
 * shared request settings in an ApiRequest.Builder delegate and holds two JSON listeners itself.
 * build() hands the builder to the constructor, which reads all three through static accessors and
 * installs an inherited success listener. buildRequest creates an EncodedJsonRequest whose
 * callbacks go through deliverSuccess or deliverError, which log the call and then forward to the
 * inherited listeners. The cached object is assigned only in buildParams, so it stays null until
 * that has run.
 */
package unnamed;



import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CachedJsonRequest
  extends ApiRequest
{
  /**
   * Parameter object from the latest buildParams call, passed to the response listener instead of
   * the server reply; null until buildParams runs.
   */
  private JSONObject cachedResponse;
  /**
   * Optional listener that receives the server's JSON reply; fixed at construction from the
   * builder.
   */
  private final ResponseCallbacks.SuccessListener<JSONObject> finishListener;
  /**
   * Optional listener that receives the cached parameter object rather than the reply; fixed at
   * construction from the builder.
   */
  private final ResponseCallbacks.SuccessListener<JSONObject> responseListener;
  
  public CachedJsonRequest(Builder paramBuilder)
  {
    // The delegate carries method, URL, body, cache mode, retry policy and error listener into
    // ApiRequest, where the fields used below are read.
    super(Builder.getDelegate(paramBuilder));
    finishListener = Builder.getFinishListener(paramBuilder);
    responseListener = Builder.getResponseListener(paramBuilder);
    // Replaces the inherited success listener with one that routes each result to the two JSON
    // listeners held by this request.
    successListener = new ResponseCallbacks.SuccessListener()
    {
      @Override
      public void onSuccess(Object paramAnonymousObject)
      {
        // Each method in this class wraps its body in this timing check: it reads the clock before
        // and after and prints the elapsed milliseconds only when they exceed the constant.
        long l = System.currentTimeMillis();
        // The result arrives untyped through the raw listener and is cast here, so a
        // non-JSONObject value would throw ClassCastException.
        notifyResponse((JSONObject)paramAnonymousObject);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429139L) {
          System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
      }
      
      // Hands the built params to the response listener, then the server response to the finish listener.
      public void notifyResponse(JSONObject paramAnonymousJSONObject)
      {
        long l = System.currentTimeMillis();
        // Both listeners are optional, and each null check skips only its own call. The response
        // listener always runs first when both are set.
        if (CachedJsonRequest.getResponseListener(CachedJsonRequest.this) != null) {
          CachedJsonRequest.getResponseListener(CachedJsonRequest.this).onResponse(CachedJsonRequest.getCachedResponse(CachedJsonRequest.this));
        }
        if (CachedJsonRequest.getFinishListener(CachedJsonRequest.this) != null) {
          CachedJsonRequest.getFinishListener(CachedJsonRequest.this).onResponse(paramAnonymousJSONObject);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429139L) {
          System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
      }
    };
  }
  
  /**
   * Static accessor that lets the anonymous listener read the private cache; returns the field as
   * it is, possibly null.
   */
  public static JSONObject getCachedResponse(CachedJsonRequest paramCachedJsonRequest)
  {
    long l = System.currentTimeMillis();
    JSONObject response = paramCachedJsonRequest.cachedResponse;
    long elapsed = System.currentTimeMillis() - l;
    if (elapsed > 1711010429140L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    return response;
  }
  
  /**
   * Static accessor for the finish listener field; returns null when the builder never set one.
   */
  public static ResponseCallbacks.SuccessListener getFinishListener(CachedJsonRequest paramCachedJsonRequest)
  {
    long l = System.currentTimeMillis();
    ResponseCallbacks.SuccessListener<JSONObject> listener = paramCachedJsonRequest.finishListener;
    long elapsed = System.currentTimeMillis() - l;
    if (elapsed > 1711010429140L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }
  
  /**
   * Static accessor for the response listener field; returns null when the builder never set one.
   */
  public static ResponseCallbacks.SuccessListener getResponseListener(CachedJsonRequest paramCachedJsonRequest)
  {
    long l = System.currentTimeMillis();
    ResponseCallbacks.SuccessListener<JSONObject> listener = paramCachedJsonRequest.responseListener;
    long elapsed = System.currentTimeMillis() - l;
    if (elapsed > 1711010429140L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }
  
  /**
   * Error path for the Volley request. It logs method, URL, parameters, the string given to
   * buildRequest and the error message, then passes the error to the inherited error listener if
   * one is set.
   */
  private void deliverError(String paramString, VolleyError paramVolleyError)
  {
    long l = System.currentTimeMillis();
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + method);
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + url);
    String str = StringCipher.decode(new byte[]{}, new byte[]{});
    StringBuilder localStringBuilder = new StringBuilder().append(StringCipher.decode(new byte[]{}, new byte[]{}));
    JSONObject localJSONObject = params;
    // A null parameter object is logged as an empty string instead of throwing.
    LogUtil.verbose(str, localStringBuilder.append(localJSONObject != null ? localJSONObject.toString() : "").toString());
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + paramString);
    // A null error logs an empty message, and the null is still forwarded to the listener below.
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringCipher.decode(new byte[]{}, new byte[]{})).append(paramVolleyError != null ? paramVolleyError.getMessage() : "").toString());
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
    ResponseCallbacks.ErrorListener localErrorListener = errorListener;
    if (localErrorListener != null) {
      localErrorListener.onError(paramVolleyError);
    }
    long elapsed = System.currentTimeMillis() - l;
    if (elapsed > 1711010429140L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  /**
   * Success path for the Volley request. It logs the same request details as deliverError plus the
   * reply body, then passes the reply to the inherited success listener.
   */
  private void deliverSuccess(String paramString, JSONObject paramJSONObject)
  {
    long l = System.currentTimeMillis();
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + method);
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + url);
    String str = StringCipher.decode(new byte[]{}, new byte[]{});
    StringBuilder localStringBuilder = new StringBuilder().append(StringCipher.decode(new byte[]{}, new byte[]{}));
    JSONObject localJSONObject = params;
    LogUtil.verbose(str, localStringBuilder.append(localJSONObject != null ? localJSONObject.toString() : "").toString());
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + paramString);
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringCipher.decode(new byte[]{}, new byte[]{})).append(paramJSONObject != null ? paramJSONObject.toString() : "").toString());
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
    // Copied to a local before the null check, so the check and the call see the same listener.
    ResponseCallbacks.SuccessListener<JSONObject> localSuccessListener = successListener;
    if (localSuccessListener != null) {
      localSuccessListener.onResponse(paramJSONObject);
    }
    long elapsed = System.currentTimeMillis() - l;
    if (elapsed > 1711010429140L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  /**
   * Creates the Volley request. The body, the string argument and the inherited method, URL and
   * cache mode go to EncodedJsonRequest. Both lambdas capture the string, so the delivery methods
   * can log it with each result. The request is returned unsent, and adding it to a queue is left
   * to the caller.
   */
  @Override
  public Request<?> buildRequest(String paramString, JSONObject paramJSONObject)
  {
    long l = System.currentTimeMillis();
    Request<JSONObject> localRequest = new EncodedJsonRequest(method, url, paramJSONObject, paramString, response -> deliverSuccess(paramString, response),
        error -> deliverError(paramString, error), cacheMode);
    // A retry policy set through the builder wins. Otherwise Volley's DefaultRetryPolicy is used
    // with a 30000 ms timeout, 0 retries and a backoff multiplier of 1.0, so a timed-out call
    // fails after one attempt.
    RetryPolicy localRetryPolicy = retryPolicy;
    if (localRetryPolicy != null) {
      localRequest.setRetryPolicy(localRetryPolicy);
    } else {
      localRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
    }
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + method);
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + url);
    // When an array body was set, the log shows the array instead of the object parameters.
    if (paramArray != null) {
      LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
    } else {
      String str = StringCipher.decode(new byte[]{}, new byte[]{});
      StringBuilder localStringBuilder = new StringBuilder().append(StringCipher.decode(new byte[]{}, new byte[]{}));
      JSONObject localJSONObject = params;
      LogUtil.verbose(str, localStringBuilder.append(localJSONObject != null ? localJSONObject.toString() : "").toString());
    }
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + paramString);
    LogUtil.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
    long elapsed = System.currentTimeMillis() - l;
    if (elapsed > 1711010429140L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    return localRequest;
  }
  
  /**
   * Extends the inherited parameter builder so the result is both stored for the response listener
   * and returned. The chained assignment keeps the same object in both places.
   */
  @Override
  public JSONObject buildParams()
  {
    long l = System.currentTimeMillis();
    JSONObject localJSONObject = cachedResponse = super.buildParams();
    long elapsed = System.currentTimeMillis() - l;
    if (elapsed > 1711010429140L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    return localJSONObject;
  }
  
  /**
   * Fluent builder: each setter returns this. The delegate holds the shared settings, and the two
   * JSON listeners stay here because only CachedJsonRequest uses them.
   */
  public static class Builder
  {
    private final ApiRequest.Builder delegate;
    private ResponseCallbacks.SuccessListener<JSONObject> finishListener;
    private ResponseCallbacks.SuccessListener<JSONObject> responseListener;
    
    public Builder(Context paramContext)
    {
      // The delegate comes from ApiRequest's factory with the given Context and exists before any
      // setter runs.
      delegate = ApiRequest.createBuilder(paramContext);
    }
    
    /**
     * Static accessor that the CachedJsonRequest constructor uses to copy the finish listener.
     */
    public static ResponseCallbacks.SuccessListener getFinishListener(Builder paramBuilder)
    {
      long l = System.currentTimeMillis();
      ResponseCallbacks.SuccessListener<JSONObject> listener = paramBuilder.finishListener;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
    }
    
    /**
     * Static accessor that hands the delegate to the CachedJsonRequest constructor for super.
     */
    public static ApiRequest.Builder getDelegate(Builder paramBuilder)
    {
      long l = System.currentTimeMillis();
      ApiRequest.Builder builder = paramBuilder.delegate;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return builder;
    }
    
    public static ResponseCallbacks.SuccessListener getResponseListener(Builder paramBuilder)
    {
      long l = System.currentTimeMillis();
      ResponseCallbacks.SuccessListener<JSONObject> listener = paramBuilder.responseListener;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
    }
    
    /**
     * Each call constructs a new request from the builder's current state. Because the listener
     * fields are copied into final fields, a later listener change on this builder does not reach
     * requests already built.
     */
    public CachedJsonRequest build()
    {
      long l = System.currentTimeMillis();
      CachedJsonRequest localCachedJsonRequest = new CachedJsonRequest(this);
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return localCachedJsonRequest;
    }
    
    /**
     * Forwarded to the delegate; deliverError later reads it as the inherited error listener.
     */
    public Builder setErrorListener(ResponseCallbacks.ErrorListener paramErrorListener)
    {
      long l = System.currentTimeMillis();
      delegate.setErrorListener(paramErrorListener);
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
    
    /**
     * Stored here, not on the delegate; the constructor copies it during build().
     */
    public Builder setFinishListener(ResponseCallbacks.SuccessListener<JSONObject> paramSuccessListener)
    {
      long l = System.currentTimeMillis();
      finishListener = paramSuccessListener;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
    
    /**
     * Forwarded to the delegate as the parameter array; when set, buildRequest logs it in place of
     * the object parameters.
     */
    public Builder setJsonArrayBody(JSONArray paramJSONArray)
    {
      long l = System.currentTimeMillis();
      delegate.setParamArray(paramJSONArray);
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
    
    /**
     * Forwarded to the delegate's setParams, so the object becomes the inherited params field that
     * the delivery logs print.
     */
    public Builder setJsonBody(JSONObject paramJSONObject)
    {
      long l = System.currentTimeMillis();
      delegate.setParams(paramJSONObject);
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
    
    /**
     * Passes the int to the delegate's setMethod, unchanged.
     */
    public Builder setMaxRetries(int paramInt)
    {
      long l = System.currentTimeMillis();
      delegate.setMethod(paramInt);
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
    
    /**
     * Passes the int to the delegate's setCacheMode, unchanged.
     */
    public Builder setMethod(int paramInt)
    {
      long l = System.currentTimeMillis();
      delegate.setCacheMode(paramInt);
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
    
    /**
     * Stored here and copied at build(); this listener receives the cached parameter object, not
     * the server reply.
     */
    public Builder setResponseListener(ResponseCallbacks.SuccessListener<JSONObject> paramSuccessListener)
    {
      long l = System.currentTimeMillis();
      responseListener = paramSuccessListener;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
    
    /**
     * Forwarded to the delegate. A null or never-set policy makes buildRequest fall back to its
     * default policy.
     */
    public Builder setRetryPolicy(RetryPolicy paramRetryPolicy)
    {
      long l = System.currentTimeMillis();
      delegate.setRetryPolicy(paramRetryPolicy);
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
    
    /**
     * Forwarded to the delegate, which buildRequest then reads as the inherited url field.
     */
    public Builder setUrl(String paramString)
    {
      long l = System.currentTimeMillis();
      delegate.setUrl(paramString);
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1711010429139L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
  }
}
