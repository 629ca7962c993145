// Stand-in for the Tongdun device-fingerprint SDK (cn.tongdun.mobrisk.TDRisk), which no registry serves.
// It collects nothing: the black box is an empty string.
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {

    public static final String COUNTRY_CN = "cn";

    public static class Builder {
        public Builder partnerCode(String code) { return this; }
        public Builder appKey(String key) { return this; }
        public Builder country(String country) { return this; }
        public Builder disableInstallPackageList() { return this; }
        public Builder disableSensor() { return this; }
    }

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent("");
    }

    public static String getBlackBox() {
        return "";
    }
}
