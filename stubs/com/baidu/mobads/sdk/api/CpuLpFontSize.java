/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

/** Font size of content landing pages. */
public enum CpuLpFontSize {
    SMALL,
    REGULAR,
    LARGE
}
