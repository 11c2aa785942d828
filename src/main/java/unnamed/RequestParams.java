/*
 * Holds eight request strings that are set once through Builder and read back through getters.
 * build copies every builder value into a new instance through private static helpers. The getters
 * do not return the stored fields directly: each passes its field as the last argument to a
 * PlatformKeyStore singleton method, together with two decoded strings, and returns that method's
 * result. Since nothing here caches, every getter call repeats the lookup.
 */
package unnamed;

public final class RequestParams {
    private String language;
    private String timezone;

    private String locale;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Goes through getAppId with the stored language, and a null field is handed over unchanged;
     * this is the only getter that uses getAppId.
     */
    public String getLanguage() {
        return PlatformKeyStore.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), language);
    }

    /**
     * Same pattern through getAppKey, which getChannel and getToken also use; the three differ
     * only in the stored field passed last.
     */
    public String getTimezone() {
        return PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), timezone);
    }

    public String getChannel() {
        return PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
    }

    /**
     * Routes through getAppSecureKey, the method that getLocale and getDeviceId also call.
     */
    public String getAppVersion() {
        return PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion);
    }

    public String getLocale() {
        return PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), locale);
    }

    public String getToken() {
        return PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), token);
    }

    /**
     * The only getter that goes through getAppPartner.
     */
    public String getUserId() {
        return PlatformKeyStore.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
    }

    public String getDeviceId() {
        return PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
    }

    private String token;

    private String userId;

    private String deviceId;

    private String appVersion;

    private String channel;

    /**
     * Every field starts null and stays null unless its setter is called; setters return this for
     * chaining, and calling the same setter again overwrites the earlier value.
     */
    public static class Builder {
        private String language;

        private String timezone;

        private String locale;

        private String token;

        private String userId;

        private String deviceId;

        private String appVersion;

        private String channel;

        /**
         * Private, so newBuilder is the only way to obtain a Builder.
         */
        private Builder() {
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Creates a fresh instance on each call and copies all eight fields; each helper writes a
         * different field, so the order of calls does not change the result, and later setter
         * calls on the builder do not alter instances already built.
         */
        public RequestParams build() {
            RequestParams config = new RequestParams();
            RequestParams.setLocale(config, locale);
            RequestParams.setChannel(config, channel);
            RequestParams.setDeviceId(config, deviceId);
            RequestParams.setToken(config, token);
            RequestParams.setUserId(config, userId);
            RequestParams.setLanguage(config, language);
            RequestParams.setTimezone(config, timezone);
            RequestParams.setAppVersion(config, appVersion);
            return config;
        }
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private RequestParams() {
    }

    /**
     * Each of these helpers writes one field of the given instance and returns the value written;
     * build ignores that return value.
     */
    private static String setLanguage(RequestParams c, String language) {
        c.language = language;
        return language;
    }

    private static String setTimezone(RequestParams c, String timezone) {
        c.timezone = timezone;
        return timezone;
    }

    private static String setLocale(RequestParams c, String local) {
        c.locale = local;
        return local;
    }

    private static String setToken(RequestParams c, String token) {
        c.token = token;
        return token;
    }

    private static String setUserId(RequestParams c, String userId) {
        c.userId = userId;
        return userId;
    }

    private static String setDeviceId(RequestParams c, String deviceId) {
        c.deviceId = deviceId;
        return deviceId;
    }

    private static String setAppVersion(RequestParams c, String appVersion) {
        c.appVersion = appVersion;
        return appVersion;
    }

    private static String setChannel(RequestParams c, String channel) {
        c.channel = channel;
        return channel;
    }
}
