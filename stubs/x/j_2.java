// Stand-in for Camera2CameraControlImpl: executor c, focus metering h, torch i, capture result listeners.
package x;

import android.hardware.camera2.CaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import webview.pigeon.PigeonCallbackHandler;

public final class j_2 {
    public final Executor c;
    public final i0_2 h;
    public final N_2 i = new N_2();
    public int sessionUpdates;
    private final List<J_2> listeners = new ArrayList<>();

    public j_2(Executor executor) {
        this.c = executor;
        this.h = new i0_2(executor);
    }

    public void q(J_2 listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    // Called through i5.c_2 kind 14.
    public void t(J_2 listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    // Hands a capture result to the listeners; finished ones are dropped.
    public void u(CaptureResult result) {
        List<J_2> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (J_2 listener : copy) {
            if (listener.c(result)) t(listener);
        }
    }

    // PigeonCallbackHandler kind 17: runs s on c through i5.c_2 kind 8.
    public ListenableFuture<Object> r() {
        return CallbackToFutureAdapter.getFuture(new PigeonCallbackHandler(this, 17));
    }

    // Applies the session configuration; with no capture session here it only counts the update.
    public void s(CallbackToFutureAdapter.Completer<Object> completer) {
        sessionUpdates++;
        completer.set(null);
    }
}
