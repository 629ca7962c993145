// Stand-in for the Baidu (Baiqingteng/mobads) ad SDK: the price and bid-result calls its ad objects share (getECPMLevel, biddingSuccess, biddingFail).
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

import adstub.StandIn;

abstract class Bidding {
    final String adPlaceId;

    Bidding(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public String getECPMLevel() {
        return String.valueOf(StandIn.price(adPlaceId));
    }

    public void biddingSuccess(String secondPrice) {
        StandIn.record("baidu win " + adPlaceId + " " + secondPrice);
    }

    public void biddingFail(String reason) {
        StandIn.record("baidu loss " + adPlaceId + " " + reason);
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        StandIn.record("baidu loss " + adPlaceId + " " + reason + " " + info);
    }
}
