package com.yao.guang.base.net;

/** Base of the models parsed from the SDK backend's replies: whether the call succeeded, and its code. */
public class BaseModel {

    /**
     * If the reply lacks these keys they stay false and 0, so a missing flag reads as failure.
     */
    private boolean success;

    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
