/*
 * Sends the params JSON, encoded with GZEncodeUtils.aEn3, as a POST body, and turns the reply into
 * text by decompressing it and decoding it with aDe3. deliverResponse passes that text to the
 * caller only when the nested success value is 1 and the error code is 0. Any other reply, and any
 * network failure, reaches the error listener as a CommonServerError.
 */
package unnamed;






import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest extends BaseRequest2<String> {

    private static final String TAG = StringDecoder.decode(new byte[]{  }, new byte[]{  });

    private String url;

    /**
     * Unencoded params JSON text, kept only for logs and error reports; the wire body is the
     * encoded form.
     */
    private String body;

    /**
     * Chooses which of the two prefixes getUrl puts in front of the origin URL; true unless
     * setEncoded changes it.
     */
    private boolean encoded = true;


    // 表示请求成功的状态值
    public static final int SUCCESS_CODE = 1;


    public JsonPostRequest(String url, JSONObject params, ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        this(-1, url, params, listener, errorListener);
    }

    public JsonPostRequest(int method, String url, JSONObject params, final ResponseCallbacks.SuccessListener<JSONObject> listener, final ResponseCallbacks.ErrorListener errorListener) {
        // The caller's JSONObject listener is wrapped in a String listener that parses the text; a
        // null listener drops the reply, and invalid JSON goes to errorListener.
        super(method, url, GZEncodeUtils.aEn3(params.toString()), new ResponseCallbacks.SuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        listener.onResponse(jsonObject);
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }
        }, errorListener);

        this.url = url;
        this.body = params.toString();

        applyRetryPolicy();
    }

    public static CommonServerError buildServerError(String url, String cookie, JSONObject jsonObject, String responseBody, int status) {
        int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        String message = jsonObject.optString(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{  }, new byte[]{  }) + jsonObject);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(responseBody);
        LogHelper.getInstance().logResponse(url, cookie, jsonObject);
        return error;
    }

    private void applyRetryPolicy() {
        // Volley retry policy: a 10 000 ms timeout, zero retries and no backoff, so each request
        // gets one attempt.
        setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 0.0F));
    }

    @Override
    public String getUrl() {
        if (encoded) {
            return StringDecoder.decode(new byte[]{  }, new byte[]{  }) + getOriginUrl();
        } else {
            return StringDecoder.decode(new byte[]{  }, new byte[]{  }) + getOriginUrl();
        }
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                // Goes through this class's deliverError, so the caller sees a CommonServerError
                // rather than this VolleyError.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{  }, new byte[]{  })));
                return;
            }
            JSONObject jsonData = new JSONObject(response);
            String info = "";
            if (FeatureFlags2.isPauseEnabled()) {
                info = "\n" + String.format(StringDecoder.decode(new byte[]{  }, new byte[]{  }), url, body, jsonData.toString());
            }
            // getJSONObject throws when the nested object is missing, which lands in the
            // ParseError branch below.
            JSONObject commonData = jsonData.getJSONObject(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            int success = commonData.optInt(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            // A missing error code counts as 0, but a missing success value reads as 0 and fails;
            // e.g. success 1 with error code 7 goes to buildServerError.
            int errorCode = commonData.optInt(StringDecoder.decode(new byte[]{  }, new byte[]{  }), 0);
            if (success == SUCCESS_CODE && errorCode == 0) {
                super.deliverResponse(response);
            } else {
                // Calls the base deliverError directly, skipping this class's override, so the
                // server error keeps its code and message; body is passed as the cookie argument.
                super.deliverError(buildServerError(url, body, commonData, response, success));
            }

            LogHelper.getInstance().logSlowRequest(url, body, commonData);

        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        String info = "";
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), SUCCESS_CODE);
        } catch (Exception e) {

        }

        // With no response data, or data that is not valid JSON, the summary holds only the
        // success key.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                JSONObject responseData = new JSONObject(new String(error.networkResponse.data));
                object.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), responseData);
            } catch (Exception e) {
            }
        }

        CommonServerError commonServerError = new CommonServerError();
        commonServerError.setResponse(object.toString());

        // The original VolleyError is not forwarded; the listener receives only the summary in the
        // response field.
        super.deliverError(commonServerError);

        if (FeatureFlags2.isPauseEnabled()) {
            //暂停模式下添加详细日志
            info = String.format(StringDecoder.decode(new byte[]{  }, new byte[]{  }), url, body, error.toString());
            String detail = "\n" + info;
            LogHelper.getInstance().logError(url, info);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception from decompressing, decoding or reading cache headers is returned as a
            // ParseError.
            String jsonString = GZEncodeUtils.aDe3(FileUtils2.decompressToString(response.data));
            return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public void setEncoded(boolean e) {
        this.encoded = e;
    }

}
