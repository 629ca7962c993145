// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.core.response.model.AdInfo (internal ad facts, read by reflection).
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    /**
     * Fields stay null here; the SDK fills them.
     */
    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
