/*
 * A mutable bean of user fields, each with one getter and one setter and no checks or conversions.
 * A field that is never set keeps its Java default: null for strings, 0 for the longs and false
 * for the flags.
 */
package com.yao.guang.base.beans;

/**
 * 服务端返回的用户信息（fastjson 解析）
 */
public class UserInfo {

    private String userId;
    private String aliUserId;
    private String currentCity;
    /**
     * Stored exactly as given; nothing here interprets its unit.
     */
    private long ctime;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * Kept separately from ctime; neither value is derived from the other here.
     */
    private long currentTimeStamp;
    private String deviceId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    /**
     * The boolean getters use the "is" prefix, so a JavaBean-style mapper sees the properties as
     * bindWeixinFlag and bindAliFlag.
     */
    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
