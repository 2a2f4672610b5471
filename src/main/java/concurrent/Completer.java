package concurrent;

import futures.FutureCompleter;
import futures.PendingFuture;

// The completer handed to a CameraCallback's attachCompleter.
public class Completer extends FutureCompleter {

    // Creates a completer, lets the callback start its work with it, and returns its future.
    public static PendingFuture getFuture(CameraCallback callback) {
        Completer completer = new concurrent.FutureCompleter();
        try {
            completer.tag = callback.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }
}
