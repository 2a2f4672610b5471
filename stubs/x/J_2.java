// Stand-in for Camera2's wait-for-3A listener: b finishes with the first capture result that passes the check.
package x;

import android.hardware.camera2.CaptureResult;

import webview.pigeon.PigeonCallbackHandler;

public final class J_2 {
    public j0.h_2 a;
    public final j0.k_2 b;
    private final E_2 check;

    public J_2(E_2 check) {
        this.check = check;
        // PigeonCallbackHandler kind 23 stores the completer in a.
        this.b = G2.m7.a(new PigeonCallbackHandler(this, 23));
    }

    // True once the listener is done and can be removed.
    public boolean c(CaptureResult result) {
        if (check.a(result)) {
            a.b(result);
            return true;
        }
        return false;
    }
}
