package emoji;

import app.codec2.LoaderCallback;

// Loads the emoji font metadata and reports the outcome to a callback.
public interface MetadataLoader {
    void initialize(LoaderCallback callback);

    default void load(LoaderCallback callback) {
        initialize(callback);
    }
}
