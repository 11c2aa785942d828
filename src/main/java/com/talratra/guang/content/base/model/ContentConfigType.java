/*
 * Maps the info and hot-search content types to the type strings that a ContentConfig carries.
 * Each string is decoded once, when the enum class is initialised.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * 内容类型（ContentConfig.type）
 */
public enum ContentConfigType {
    /**
     * 资讯
     */
    INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    /**
     * 热搜
     */
    HOT_SEARCH(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * getType returns this stored string without decoding it again.
     */
    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
