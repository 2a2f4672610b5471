// Stand-in for Camera2's still-capture callback: finishes the completer when the capture completes (a) or fails (b).
package x;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class G_2 {
    public final int kind;
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public G_2(int kind, CallbackToFutureAdapter.Completer<Object> completer) {
        this.kind = kind;
        this.completer = completer;
    }

    public void a() {
        completer.set(null);
    }

    public void b(Throwable failure) {
        completer.setException(failure);
    }
}
