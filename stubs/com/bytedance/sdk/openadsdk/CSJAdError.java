/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

/** Error handed to the splash callbacks. */
public class CSJAdError {
    private final int code;
    private final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
