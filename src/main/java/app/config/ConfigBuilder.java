package app.config;

// Mutable values of a RequestConfig; unset values stay null.
public final class ConfigBuilder {
    public Object timeoutMillis;
    public Object policy;
    public Object cacheEnabled;
    public Object retryEnabled;
    public Object prefetchEnabled;
}
