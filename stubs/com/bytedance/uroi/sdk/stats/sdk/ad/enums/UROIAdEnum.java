/* Stand-in for ByteDance UROI stats (com.bytedance.uroi): not the library's code; only the members this app calls, written from its callers. */
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/** Ad-network names; the stand-in records nothing with them. */
public final class UROIAdEnum {

    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
