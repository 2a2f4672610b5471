package app.codec2;

import concurrent.CameraCallback;
import concurrent.Completer;
import concurrent.FutureCompleter;
import concurrent.FutureResolver;
import futures.PendingFuture;

public final class Futures {
    private Futures() {
    }

    // The future of a new completer handed to the callback (same as Completer.getFuture).
    public static PendingFuture getFuture(CameraCallback callback) {
        return Completer.getFuture(callback);
    }

    // The future of a new completer handed to the resolver (same as FutureCompleter.getFuture).
    public static PendingFuture getFuture(FutureResolver resolver) {
        return FutureCompleter.getFuture(resolver);
    }
}
