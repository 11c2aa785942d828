/*
 * Fluent settings holder: create returns a fresh instance, each setter stores one value and
 * returns the same object for chaining, and the getters read the values back. Unset fields keep
 * Java defaults (disabled, priority 0, retry count 0). The app key starts as an empty string, so
 * getAppKey is non-null unless setAppKey(null) was called.
 */
package unnamed;

/**
 * The settings of the log/network uploader that the start-up hands over (AppInitializer.initNetwork): whether it is
 * on, its priority, how often a failed upload is tried again and the app key it sends. Built once and read by the
 * uploader.
 */
public class ConfigBuilder {

    private boolean enabled;
    private int priority;
    private int retryCount;
    private String appKey = "";

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ConfigBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ConfigBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public ConfigBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    /** The settings as set. */
    public ConfigBuilder build() {
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getPriority() {
        return priority;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getAppKey() {
        return appKey;
    }
}
