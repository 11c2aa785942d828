/*
 * Each constant holds one SimpleDateFormat pattern, returned by getValue; HH_MM_SS_MERGE gives the
 * time with no separators, e.g. 093005.
 */
package com.syvetor.basis.utils.date;

/** Date formats, by their pattern ({@link java.text.SimpleDateFormat}). */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    HH_MM_SS_MERGE("HHmmss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
