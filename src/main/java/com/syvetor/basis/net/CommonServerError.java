package com.syvetor.basis.net;

/**
 * The app backend's error envelope (status other than 1 or a non-zero error code), or a network error
 * wrapped with the reply body: delivered to a request's error listener.
 */
public class CommonServerError extends StarbabaServerError {

    /**
     * Raw reply body, so the listener can read more than the status and error code.
     */
    private String response;

    /**
     * status and errorCode stay 0 until they are set.
     */
    private int status;

    private int errorCode;

    /**
     * With the no-arg constructor, getMessage returns null until setMessage is called.
     */
    public CommonServerError() {
    }

    public CommonServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
