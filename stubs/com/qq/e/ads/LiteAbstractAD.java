// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.ads.LiteAbstractAD, the base of its ad objects: slot id, price, win/loss notices.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

import adstub.StandIn;

/**
 * Here the price comes from StandIn by slot id, and win or loss notices are only recorded, not
 * sent to GDT's servers.
 */
public abstract class LiteAbstractAD implements IBidding {
    protected final String posId;
    protected final String token;
    protected boolean destroyed;

    protected LiteAbstractAD(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    public int getECPM() {
        return StandIn.price(posId);
    }

    public String getECPMLevel() {
        return String.valueOf(getECPM());
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("request_id", "gdt-" + posId);
        return m;
    }

    public void sendWinNotification(int price) {
        StandIn.record("gdt win " + posId + " " + price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        StandIn.record("gdt loss " + posId + " " + price + " " + reason + " " + winner);
    }

    public void destroy() {
        destroyed = true;
    }
}
