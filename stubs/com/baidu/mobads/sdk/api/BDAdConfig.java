// Stand-in for the Baidu (Baiqingteng/mobads) ad SDK: com.baidu.mobads.sdk.api.BDAdConfig.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static String appsid;
    private final String id;

    BDAdConfig(String id) {
        this.id = id;
    }

    public void init() {
        appsid = id;
    }

    public static String getAppsid() {
        return appsid;
    }

    public static class Builder {
        private String appsid;

        /**
         * This setter ignores the app name. Only the app sid reaches init().
         */
        public Builder setAppName(String name) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
