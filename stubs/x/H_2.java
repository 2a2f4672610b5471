// Stand-in for Camera2CapturePipeline: scheduler c, control d, 3A wait timeout g in nanoseconds.
package x;

import androidx.camera.core.impl.S_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

import webview.pigeon.PigeonCallbackHandler;

public final class H_2 {
    public final ScheduledExecutorService c;
    public final j_2 d;
    public final long g;

    public H_2(ScheduledExecutorService scheduler, j_2 control, long timeoutNanos) {
        this.c = scheduler;
        this.d = control;
        this.g = timeoutNanos;
    }

    // After a pre-capture reports whether AE converged, waits for a converged result (PigeonCallbackHandler.apply).
    public ListenableFuture<Object> a(Boolean converged) throws Exception {
        return new PigeonCallbackHandler(this, 18).apply(converged);
    }

    // PigeonCallbackHandler kind 21: submits the still capture built by builder.
    public ListenableFuture<Object> b(S_2 builder) {
        return CallbackToFutureAdapter.getFuture(new PigeonCallbackHandler(this, builder));
    }
}
