package com.yao.guang.adcore.ad.loader.config;

/**
 * 产品广告位 ID 到广告位 ID 的映射
 */
public class AdProdID2PosAdIDBean {
    /**
     * One mapping entry: productID is the key and positionId is the ad position it maps to.
     */
    public String productID;
    public String positionId;
}
