package app.codec2;

// Policy attached to a RequestConfig (how the request may be served).
public interface ConfigPolicy {
}
