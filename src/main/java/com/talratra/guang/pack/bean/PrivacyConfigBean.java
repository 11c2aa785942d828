/*
 * Plain public-field holder filled by parsing the list; it has no logic of its own.
 */
package com.talratra.guang.pack.bean;

/**
 * One entry of the privacy-text list in the assets: the category it is asked by, the category it is shown as,
 * and its text.
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
