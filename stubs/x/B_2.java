// Stand-in for Camera2's AE pre-capture task: control a, sub-task b.
package x;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import webview.pigeon.PigeonCallbackHandler;

public final class B_2 {
    public final j_2 a;
    public final K_2 b = new K_2();

    public B_2(j_2 control) {
        this.a = control;
    }

    // PigeonCallbackHandler kind 19.
    public ListenableFuture<Object> c() {
        return CallbackToFutureAdapter.getFuture(new PigeonCallbackHandler(this, 19));
    }
}
