// Stand-in for the CSJ/Pangle ad SDK: com.bytedance.sdk.openadsdk.TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstub.StandIn;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot slot, boolean serverBidding, int adType) {
        StandIn.record("csj token " + slot.getCodeId() + " " + adType);
        // This returns a readable string built from the code id and ad type, in place of the SDK's
        // opaque bidding token.
        return "csj-token-" + slot.getCodeId() + "-" + adType;
    }
}
