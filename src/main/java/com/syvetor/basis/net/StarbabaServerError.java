package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** An error answered by the app backend, whose message is the server's own. */
public class StarbabaServerError extends VolleyError {

    private String message;

    public StarbabaServerError() {
    }

    public StarbabaServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A message set with setMessage wins over the constructor's message. For example, new
     * StarbabaServerError("a") followed by setMessage("b") reports "b".
     */
    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
