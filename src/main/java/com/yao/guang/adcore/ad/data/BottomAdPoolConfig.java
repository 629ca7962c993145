/*
 * Groups position configs into a success list and an error list. Each item is a PositionConfigBean
 * plus minCacheAdCount and errorMsg, and isSuccess tells the two kinds apart: only
 * SuccessPositionConfigItem returns true.
 */
package com.yao.guang.adcore.ad.data;

import java.util.List;

/**
 * 兜底广告池配置
 */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        // Keeps the given lists as they are, without copying.
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int minCacheAdCount;
        public String errorMsg;

        public boolean isSuccess() {
            return false;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        @Override
        public boolean isSuccess() {
            return true;
        }
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
