package capture;

import containers.ValueTriple;

import java.util.concurrent.Executor;

// One take-picture request: the executor its results run on and the app callback
// (controller, pending result, location context) that receives them.
public final class PictureRequest {
    public final Executor executor;
    public final ValueTriple callback;

    public PictureRequest(Executor executor, ValueTriple callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
