package app.codec2;

// Callback handed to an emoji metadata loader; the same two outcomes as LoadCallback.
public interface LoaderCallback extends LoadCallback {
}
