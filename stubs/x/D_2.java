// Stand-in for Camera2's torch task: its post-capture turns the torch of control b off.
package x;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import webview.pigeon.PigeonCallbackHandler;

public final class D_2 {
    public final j_2 b;

    public D_2(j_2 control) {
        this.b = control;
    }

    // PigeonCallbackHandler kind 20.
    public ListenableFuture<Object> c() {
        return CallbackToFutureAdapter.getFuture(new PigeonCallbackHandler(this, 20));
    }
}
