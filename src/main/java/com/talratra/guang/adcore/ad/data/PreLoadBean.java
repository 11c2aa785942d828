/*
 * Preload settings: a queue size and a list of position id pairs, whose toString reads like
 * "p1/v1".
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置：同时加载的队列长度与要预加载的广告位
 */
public class PreLoadBean {

    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;

        @Override
        public String toString() {
            return adPosId + "/" + vAdPosId;
        }
    }
}
