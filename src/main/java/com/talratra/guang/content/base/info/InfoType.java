/*
 * Kinds of news-list entries, with UNKNOWN for an entry whose kind can't be told.
 */
package com.talratra.guang.content.base.info;

/**
 * 资讯条目类型
 */
public enum InfoType {
    UNKNOWN,
    INFO,
    IMAGE,
    VIDEO,
    Ad
}
