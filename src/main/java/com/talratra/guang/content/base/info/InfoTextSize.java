/*
 * The three text sizes the news list can use: small, normal and large.
 */
package com.talratra.guang.content.base.info;

/**
 * 资讯字号
 */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
