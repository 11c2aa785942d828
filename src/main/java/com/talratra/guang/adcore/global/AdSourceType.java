/*
 * Lists the ad formats an ad source can serve, plus ERROR and OTHER.
 */
package com.talratra.guang.adcore.global;

/**
 * 广告源的广告形式
 */
public enum AdSourceType {
    ERROR,
    OTHER,
    FEED,
    INTERACTION,
    SPLASH,
    REWARD_VIDEO,
    FULL_VIDEO,
    BANNER,
    NOTIFICATION
}
