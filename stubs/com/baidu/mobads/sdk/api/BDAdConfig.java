/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** SDK configuration; init() with a non-empty app sid lets later requests go ahead. */
public class BDAdConfig {
    private final Context context;
    private final String appName;
    private final String appsid;

    private BDAdConfig(Builder builder, Context context) {
        this.context = context;
        this.appName = builder.appName;
        this.appsid = builder.appsid;
    }

    public void init() {
        StandIn.init(appsid);
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this, context);
        }
    }
}
