/*
 * Holds the bottom pool's success and error position lists. Its items extend
 * HighEcpmPositionConfigItem, so they carry every position field plus minCacheAdCount.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 底部广告池配置：常备的广告位与失败时的兜底广告位
 */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends HighEcpmPositionConfigBean.HighEcpmPositionConfigItem {
        /** 池里至少缓存的广告数 */
        public int minCacheAdCount;
    }

    /**
     * isSuccess in HighEcpmPositionConfigItem returns true for this class and false for the error
     * one.
     */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
