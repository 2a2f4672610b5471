package callback;

import futures.FutureCallback;
import futures.FutureCompleter;

// Passes a future's outcome to a completer. Kind 8 (camera initialisation) completes with null
// on success and with the failure otherwise.
public final class FutureCallbackAdapter implements FutureCallback {
    public final FutureCompleter completer;
    public final Object state;
    public final int kind;

    public FutureCallbackAdapter(FutureCompleter completer, Object state, int kind) {
        this.completer = completer;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        completer.set(kind == 8 ? null : result);
    }

    @Override
    public void onFailure(Throwable t) {
        completer.setException(t);
    }
}
