/*
 * Lists the ad platforms and looks up each one's SDK version in reverse: a constant scans
 * AdVersionRegistry.adVersionMap for a key mapped to it, then asks AdSourceManager for that key's
 * entry.
 */
package com.talratra.guang.adcore.ad.loader;

import java.util.Map;

import unnamed.AdSourceEntry;
import unnamed.AdSourceManager;
import unnamed.AdVersionRegistry;

/**
 * 接入的广告平台（用于按平台查广告源版本）：版本是该平台登记的广告源（AdSourceManager）的 SDK 版本
 */
public enum AdVersion {
    CSJ,
    GDT,
    KuaiShou,
    MOBVISTA,
    BAIDU,
    Sigmob,
    Vloveplay,
    MUSTANG,
    CSJMediation,
    TopOn,
    Bingomobi,
    OPPO,
    VIVO,
    TANX,
    ZJ;

    /** The SDK version code of this platform's registered ad source; 0 when none is registered. */
    public int getTargetCode() {
        AdSourceEntry entry = findEntry();
        return entry == null ? 0 : entry.targetCode;
    }

    /** The SDK version name of this platform's registered ad source; "" when none is registered. */
    public String getTargetName() {
        AdSourceEntry entry = findEntry();
        return entry == null || entry.targetName == null ? "" : entry.targetName;
    }

    /**
     * Linear scan on every call. The first key mapped to this constant in iteration order wins,
     * and its lookup result is returned even if null, without trying other keys.
     */
    private AdSourceEntry findEntry() {
        for (Map.Entry<String, AdVersion> platform : AdVersionRegistry.adVersionMap.entrySet()) {
            if (platform.getValue() == this) {
                return AdSourceManager.findEntry(platform.getKey());
            }
        }
        return null;
    }
}
