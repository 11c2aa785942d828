/*
 * Holds a serializable content-placement configuration: public fields for ids, platform, type and
 * style, plus ad slot ids whose JSON keys differ from their field names through JSONField.
 * getChannelId turns the first entry of channelIds into an int, with 1090 as the fallback.
 * getSessionId lazily creates a UUID, caches it in the private mSessionId, and keeps returning it
 * until setSessionId overwrites it.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportUtils;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {
    /**
     * 广告/渠道下的mAudienceId
     */
    public String audienceId;

    /**
     * 内容平台渠道id，取第一个，缺省为1090
     */
    public List<String> channelIds;
    /**
     * 内容位id
     */
    public String contentPosId;

    /**
     * 内容位名称
     */
    public String contentPosName;
    /**
     * 推广/流程模版 id
     */
    public String promoteId;
    /**
     * 所属渠道id
     */
    public String sourceId;
    /**
     * 产品id
     */
    public String prdId;
    /**
     * 场景id
     */
    public String stgId;
    /**
     * 内容平台名称
     */
    public String platform;

    /**
     * 内容类型标识id
     */
    public String type;
    /**
     * 内容样式
     */
    public String style;

    public String adPosId;

    /*----------- 内容聚合SDK 广告部分 ----------*/
    /**
     * 信息流广告位1: 章前信息流广告
     */
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    /**
     * 信息流广告位2： 章中信息流广告
     */
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    /**
     * 激励视频广告位
     */
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    /**
     * 通用Banner广告id
     */
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    /**
     * 通用insert信息流广告位
     */
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    /**
     * Only channelIds.get(0) is read. The method returns 1090 when the list is null or empty, when
     * the first entry is null or empty, or when that entry does not parse as an int. For example,
     * ["25","7"] gives 25, ["abc"] gives 1090 and [""] gives 1090.
     */
    public int getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> channelIds = this.channelIds;
        // Starts at the default, so a failed parse leaves 1090 in place.
        int channelId = 1090;
        if (channelIds != null && !channelIds.isEmpty()) {
            String channel = this.channelIds.get(0);
            if (TextUtils.isEmpty(channel)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241054461L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return 1090;
            }
            // Any exception is swallowed and the default is kept. Examples are a
            // NumberFormatException for "12a" or for "3000000000", which is outside the int range.
            try {
                channelId = Integer.parseInt(channel);
            } catch (Exception e) {
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054461L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return channelId;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1090;
    }

    /**
     * Generates a UUID through ReportUtils on the first call, or whenever the stored id is null or
     * empty, and stores it, so repeated calls return the same id.
     */
    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ReportUtils.generateUuid();
        }
        String sessionId = mSessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    /**
     * Passing null or an empty string makes the next getSessionId call generate a fresh id.
     */
    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        mSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054461L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内容平台会话ID，为空时自动生成
     */
    private String mSessionId;
}
