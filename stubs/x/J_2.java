// Stand-in for Camera2's wait-for-3A listener: b finishes with the first capture result that passes the check.
package x;

import android.hardware.camera2.CaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import webview.pigeon.PigeonCallbackHandler;

public final class J_2 {
    public CallbackToFutureAdapter.Completer<Object> a;
    public final ListenableFuture<Object> b;
    private final E_2 check;

    public J_2(E_2 check) {
        this.check = check;
        // PigeonCallbackHandler kind 23 stores the completer in a.
        this.b = CallbackToFutureAdapter.getFuture(new PigeonCallbackHandler(this, 23));
    }

    // True once the listener is done and can be removed.
    public boolean c(CaptureResult result) {
        if (check.a(result)) {
            a.set(result);
            return true;
        }
        return false;
    }
}
