/*
 * Carries one ad position's settings as received: its waterfall and bidding source lists, strategy
 * ids and limits, and flags for caching and for where the config came from. Lombok generates
 * getters and setters for every field, and the few hand-written methods derive their answers from
 * those fields.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.HashMap;

import lombok.Getter;
import lombok.Setter;

/**
 * 广告位配置：广告位的属性、策略与它的瀑布流 / 竞价广告源列表（服务端下发，本地缓存）
 */
@Getter
@Setter
public class PositionConfigBean {

    /** 瀑布流广告源 */
    private ArrayList<PositionConfigItem> adConfig;
    /** 竞价广告源 */
    private ArrayList<PositionConfigItem> bidConfigs;

    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPoolId;
    private String adPoolName;
    private String audienceId;
    private String crowdId;
    private String stgId;
    private String stgName;
    private String limitStg;
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    private String moduleId;
    private String moduleName;
    /**
     * A Boolean, so it can be null; Lombok names its getter getMuted, while the primitive booleans
     * get is- getters.
     */
    private Boolean muted;
    private boolean usePreStg;
    private boolean algStrategy;
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;
    /**
     * Starts at 1 unless set.
     */
    private int fillAdTargetNum = 1;
    private double bidEcpmLimit;
    private int ecpmLimit;
    private int showLimit;
    private int intervalTime;
    /** 自动策略：人群类型，0 为不用 */
    private int autoStrategyType;
    private String autoStrategyId;
    /** 实时竞价类型，0 为不竞价 */
    private int bidStrategyType;
    private String ip;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    /** 配置来自本地缓存（服务端无应答时） */
    private boolean configFromCache;
    private boolean localCacheConfig;
    private String useLocalStgReason;

    /**
     * Only a positive type counts; 0 and any negative value mean no auto strategy.
     */
    public boolean isAutoStrategy() {
        return autoStrategyType > 0;
    }

    /**
     * The same rule as isAutoStrategy, for the bidding type.
     */
    public boolean isBidStrategy() {
        return bidStrategyType > 0;
    }

    /** 没有任何广告源 */
    public boolean isEmpty() {
        // A null list counts as empty, so the position is empty only when both lists are null or
        // empty.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * 一个广告源：平台、代码位、类型与排序
     */
    @Getter
    @Setter
    public static class PositionConfigItem {
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private boolean openShare;
        /** 外部排序（优先级） */
        private int priorityS;
        /** 内部排序（权重） */
        private int weightL;
        private int property;
        private double revealEcpm;
        private int shakeStatus;
        /** 第三方返回 / 配置的 eCPM */
        private Double thirdEcpm;
        private boolean useIcon;
        private String adProductID;
        private String adPositionID;
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        private int maxShowCount;
        private int ecpmLimit;
        private Boolean muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;

        public double getEcpmPrice() {
            // A missing third-party ecpm reads as 0.
            return thirdEcpm != null ? thirdEcpm : 0d;
        }

        /** 展示次数记录的键：广告位 + 代码位 */
        public String getRecordShowCountKey() {
            // Example: position "p1" and ad "a9" give "p1_a9"; a null id appears as the text
            // "null".
            return adPositionID + "_" + adId;
        }
    }
}
