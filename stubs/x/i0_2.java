// Stand-in for Camera2's FocusMeteringControl: runs AE pre-capture triggers on executor b.
package x;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import webview.pigeon.PigeonCallbackHandler;

public final class i0_2 {
    public final Executor b;
    public boolean a;

    public i0_2(Executor executor) {
        this.b = executor;
    }

    // PigeonCallbackHandler default kind: triggers on b through i5.c_2 kind 15.
    public ListenableFuture<Object> d() {
        return CallbackToFutureAdapter.getFuture(new PigeonCallbackHandler(this, 22));
    }

    // There is no camera device here to run a trigger request; the trigger is recorded and reported done.
    public void e(CallbackToFutureAdapter.Completer<Object> completer) {
        a = true;
        completer.set(null);
    }

    // Cancels the AE trigger.
    public void c() {
        a = false;
    }
}
