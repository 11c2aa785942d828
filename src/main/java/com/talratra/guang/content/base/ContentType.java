/*
 * Names where a content item comes from: an unknown source or Baidu news.
 */
package com.talratra.guang.content.base;

/**
 * 内容条目来源类型
 */
public enum ContentType {
    UNKNOWN,
    INFO_BAIDU
}
