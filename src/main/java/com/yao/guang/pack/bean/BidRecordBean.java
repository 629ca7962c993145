/*
 * A plain record of one bid, with public fields. The no-argument constructor leaves every field at
 * its default. The other sets every field except isShowed, which starts false.
 */
package com.yao.guang.pack.bean;

/**
 * 一次竞价的记录：所在会话、竞价来源、价格与是否已展示（按广告类型保存 24 小时）
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String eventId;
    public String sourceType;
    public int sourceName;
    public double ecpm;
    public String extraData;
    public boolean clientBiddingOk;
    public long requestTime;
    /**
     * Not set by either constructor, so it must be set directly once the bid is shown.
     */
    public boolean isShowed;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String eventId, String sourceType, int sourceName,
                         double ecpm, String extraData, boolean clientBiddingOk, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.eventId = eventId;
        this.sourceType = sourceType;
        this.sourceName = sourceName;
        this.ecpm = ecpm;
        this.extraData = extraData;
        this.clientBiddingOk = clientBiddingOk;
        this.requestTime = requestTime;
    }
}
