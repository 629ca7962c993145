// Stand-in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure), which no registry serves.
// It records what it was given, so a run can see that analytics was set up.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static final List<String> calls = new ArrayList<>();

    public static void setLogEnabled(boolean enabled) {
        calls.add("setLogEnabled:" + enabled);
    }

    public static void preInit(Context context, String appKey, String channel) {
        calls.add("preInit:" + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        calls.add("init:" + channel);
    }
}
