/*
 * Data holder for the ad slots to preload at launch, each with two position IDs, plus a queue
 * size.
 */
package com.yao.guang.adcore.ad.data;

import java.util.List;

/**
 * 启动预加载的广告位列表
 */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
