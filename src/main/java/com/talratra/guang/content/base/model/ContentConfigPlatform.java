/*
 * Maps each content platform to the platform string that a ContentConfig carries. Each string is
 * decoded by StringDecoder once, when the enum class is initialised, and getPlatform returns the
 * stored result without decoding again.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * 内容平台（ContentConfig.platform）
 */
public enum ContentConfigPlatform {
    BAIDU(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_NOVEL(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    KS_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    KS_SHOP(StringDecoder.decode(new byte[]{}, new byte[]{})),
    XIAOMAN(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Filled once per constant in the constructor and never changed afterwards.
     */
    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
