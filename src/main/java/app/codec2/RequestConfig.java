/*
 * Value object copying five request settings from a ConfigBuilder; each cast throws
 * ClassCastException if the builder holds another type, while null values pass through.
 */
package app.codec2;

import app.config.ConfigBuilder;

public final class RequestConfig {
    public final Boolean cacheEnabled;
    public final Boolean prefetchEnabled;
    public final ConfigPolicy policy;
    public final Boolean retryEnabled;
    public final Long timeoutMillis;

    public RequestConfig(ConfigBuilder builder) {
        this.timeoutMillis = (Long) builder.timeoutMillis;
        this.policy = (ConfigPolicy) builder.policy;
        this.cacheEnabled = (Boolean) builder.cacheEnabled;
        this.retryEnabled = (Boolean) builder.retryEnabled;
        this.prefetchEnabled = (Boolean) builder.prefetchEnabled;
    }
}
