// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.comm.managers.GDTAdSdk (init; buyer id for S2S bidding).
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;

public class GDTAdSdk {
    private static String appId;
    private static final Manager MANAGER = new Manager();

    public static void init(Context context, String id) {
        appId = id;
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static class Manager {
        public String getBuyerId(Map<String, Object> params) {
            return "gdt-buyer-" + appId;
        }
    }
}
