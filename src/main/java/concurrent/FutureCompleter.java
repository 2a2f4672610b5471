package concurrent;

import futures.PendingFuture;

// The completer handed to a FutureResolver's attachCompleter.
public class FutureCompleter extends Completer {

    // Creates a completer, lets the resolver start its work with it, and returns its future.
    public static PendingFuture getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        try {
            completer.tag = resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }
}
