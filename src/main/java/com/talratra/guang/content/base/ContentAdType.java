package com.talratra.guang.content.base;

/**
 * 内容广告类型（回调中标明是哪种广告）
 */
public enum ContentAdType {
}
