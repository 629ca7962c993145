/*
 * Holds one ad platform's app credentials and bid type in public fields.
 */
package com.yao.guang.adcore.ad.loader.config;

/**
 * 广告平台的应用 ID 配置（服务端下发）
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        // appSecret and bidType are left out of this text.
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", appKey=" + appKey + "}";
    }
}
