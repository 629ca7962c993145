package com.yao.guang.base.net;

import com.android.volley.VolleyError;

/**
 * The SDK backend's error envelope (a code other than the expected one, with its message), delivered
 * to a request's error listener.
 */
public class YGServerError extends VolleyError {

    private int errorCode;

    /**
     * This shadows Throwable's message; getMessage falls back to Volley's own message when none
     * was set.
     */
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
