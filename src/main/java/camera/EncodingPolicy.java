package camera;

import futures.ResultCallback;

// Turns a camera-side mode on or off and reports to the callback when the camera applied it.
public interface EncodingPolicy {
    void handle(ResultCallback callback, boolean enable);
}
