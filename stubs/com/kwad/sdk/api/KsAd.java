// Stand-in for the Kuaishou (KS) ad SDK: the price, extra-info and bid-result calls its ad objects share.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

import adstub.StandIn;

abstract class KsAd {
    final KsScene scene;

    KsAd(KsScene scene) {
        this.scene = scene;
    }

    String slot() {
        return String.valueOf(scene.posId);
    }

    public int getECPM() {
        return StandIn.price(slot());
    }

    public void setBidEcpm(int price) {
        StandIn.record("ks win " + slot() + " " + price);
    }

    public void setBidEcpm(long price, long secondPrice) {
        StandIn.record("ks win " + slot() + " " + price + " " + secondPrice);
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("llsid", slot());
        return m;
    }
}
