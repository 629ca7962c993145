// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo (app facts of a download ad).
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    /**
     * Fixed values here; the SDK returns each ad's own app facts.
     */
    public String getAppName() {
        return "App";
    }

    public String getVersionName() {
        return "1.0";
    }

    public String getAuthorName() {
        return "Author";
    }

    public String getPrivacyAgreement() {
        return "";
    }

    public String getPermissionsUrl() {
        return "";
    }
}
