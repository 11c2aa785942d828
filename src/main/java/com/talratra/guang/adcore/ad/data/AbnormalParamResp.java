/*
 * A server-sent risk list parsed into plain fields; Lombok generates a getter and setter for every
 * field of both classes, so callers use those rather than the fields.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 风控：异常平台列表（服务端下发），命中的广告平台 / 代码位 / 广告位类型 / 价格下刷新
 */
@Getter
@Setter
public class AbnormalParamResp {

    private List<AbnormalParam> riskPlatforms;

    @Getter
    @Setter
    public static class AbnormalParam {
        private String platform;
        /** 代码位，含通配时对全部生效 */
        private List<String> adIds;
        /** 广告位类型，-99 为全部 */
        private List<Integer> adPosTypes;
        private double ecpm;
        private boolean includeBid;
    }
}
