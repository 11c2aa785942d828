/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

/** Start-up settings handed to {@link KsAdSDK#init}. */
public class SdkConfig {
    final String appId;
    final String appKey;
    final String appName;
    final String appWebKey;
    final boolean debug;
    final boolean showNotification;
    final KsCustomController customController;

    private SdkConfig(Builder b) {
        this.appId = b.appId;
        this.appKey = b.appKey;
        this.appName = b.appName;
        this.appWebKey = b.appWebKey;
        this.debug = b.debug;
        this.showNotification = b.showNotification;
        this.customController = b.customController;
    }

    public static class Builder {
        private String appId;
        private String appKey;
        private String appName;
        private String appWebKey;
        private boolean debug;
        private boolean showNotification;
        private KsCustomController customController;

        public Builder() {
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            this.appWebKey = appWebKey;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            this.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
