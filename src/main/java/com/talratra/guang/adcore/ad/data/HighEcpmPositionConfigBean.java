/*
 * Groups the high-ecpm pool's four position lists; each item is a full PositionConfigBean with
 * cache and retry fields added, and its subclass tells which pool it belongs to.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池配置：成功池、失败池（加载失败时的兜底）及底部池的广告位
 */
public class HighEcpmPositionConfigBean {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 池里的一个广告位：缓存下限与补齐时重试的间隔（最短到最长分 stepCount 步）
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /** 缓存少于它就补 */
        public int minCacheCount;
        public int stepCount;
        public int minDuration;
        public int maxDuration;
        public String errorMsg;
        /** 竞价的 eCPM 下限，未配为 null */
        public Double bidLimitEcpm;

        /** 成功池的一项（否则是失败兜底池的） */
        public boolean isSuccess() {
            // Decided by class alone: both success subclasses give true, and every other item,
            // including a plain HighEcpmPositionConfigItem, gives false.
            return this instanceof SuccessPositionConfigItem || this instanceof BottomAdPoolConfig.SuccessPositionConfigItem;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
