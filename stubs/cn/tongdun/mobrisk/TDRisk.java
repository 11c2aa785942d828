/* Stand-in for Tongdun risk SDK (cn.tongdun.mobrisk): not the library's code; only the members this app calls, written from its callers. */
package cn.tongdun.mobrisk;

import android.content.Context;

/** Risk stand-in: collects nothing; the device risk token is always empty. */
public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
    }

    /** Always "". */
    public static String getBlackBox() {
        return "";
    }

    /** Answers "" at once. */
    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent("");
        }
    }

    /** Init options; the stand-in ignores them. */
    public static final class Builder {

        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
