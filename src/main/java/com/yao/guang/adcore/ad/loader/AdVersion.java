/*
 * Lists the ad platforms, each with a target code and name. Every constant here uses the
 * no-argument constructor, so each one's code is 0 and its name is empty.
 */
package com.yao.guang.adcore.ad.loader;

/**
 * 各广告平台要求的最低 SDK 版本（版本号未知的记为 0，不做限制）
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    private final int targetCode;
    private final String targetName;

    /**
     * Passes 0 and an empty name to the two-argument constructor.
     */
    AdVersion() {
        this(0, "");
    }

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
