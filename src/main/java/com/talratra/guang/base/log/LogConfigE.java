/*
 * Names the log categories that can be switched on or off one by one.
 */
package com.talratra.guang.base.log;

/**
 * 可单独开关的日志类别
 */
public enum LogConfigE {
    USER_TAG,
    AD_LOAD,
    AUTO_AD_LOAD,
    HIGH_ECPM,
    AD_SOURCE,
    AD_STATIST_LOG,
    AD_STAT_UPLOAD_TAG,
    RECORD_AD_SHOW_COUNT,
    NET_REQUEST,
    INNER_SENSORS_DATA,
    WIND_CONTROL,
    BEHAVIOR,
    PUSH,
    AD_CACHE_POOL,
    AD_CACHE_NOTIFY,
    AD_LOADER_INTERCEPT;

    /** The text a log tag of this category holds (the logger matches tags against it). */
    public String getValue() {
        // Returns the constant's own name, so renaming a constant changes the tag text that is
        // matched.
        return name();
    }
}
