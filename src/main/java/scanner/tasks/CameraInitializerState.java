package scanner.tasks;

import java.util.concurrent.Executor;

// State of a camera initialisation: the executor it runs on and the future that ends with it.
public final class CameraInitializerState {
    public final Executor executor;
    public Object initializeFuture;
    public volatile boolean initialized;
    public long initMillis;

    public CameraInitializerState(Executor executor) {
        this.executor = executor;
    }

    public Object getInitializeFuture() {
        return initializeFuture;
    }
}
