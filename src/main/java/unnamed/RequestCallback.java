/*
 * A subclass supplies the retry rule, while the settings are fixed once at construction.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * What the start-up submits to the log/network uploader (LogUtil.submit): the uploader's settings and the decision
 * whether a failed upload (its HTTP code and answer body) is tried again.
 */
public abstract class RequestCallback {

    private final ConfigBuilder config;

    public RequestCallback(ConfigBuilder config) {
        this.config = config;
    }

    public ConfigBuilder getConfig() {
        return config;
    }

    /**
     * The body may be null, so implementations must decide on the code alone in that case.
     */
    public abstract boolean shouldRetry(int code, @Nullable String body);
}
