/*
 * Holds success and error lists of high-ecpm pool items, plus success and error lists of
 * BottomAdPoolConfig items; isSuccess returns true only for SuccessPositionConfigItem in either
 * family.
 */
package com.yao.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池配置
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 一个高价广告池（单位：秒）
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;
        /**
         * A boxed Double, unlike the int fields, so it can be null when unset.
         */
        public Double bidLimitEcpm;
        public String errorMsg;

        public boolean isSuccess() {
            return false;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            return true;
        }
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
