/*
 * Plain data holder for one platform's credentials and bid type; its fields are public and never
 * validated.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 一个广告平台的接入参数（服务端下发、本地缓存）：平台名与它的 appId / appKey / appSecret、竞价方式
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;
}
