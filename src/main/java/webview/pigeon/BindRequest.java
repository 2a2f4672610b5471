package webview.pigeon;

import android.content.Intent;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// An intent sent to the bound service; completion finishes when the service is done or the timeout passes.
public final class BindRequest {
    public final Intent intent;
    public final P2.q_2 completion = new P2.q_2();

    public BindRequest(Intent intent) {
        this.intent = intent;
    }

    // Finishes this request when the work task is done (PigeonCallbackHandler kind 2).
    public void finishWhenDone(P2.p_2 work) {
        work.a(new PigeonCallbackHandler(this, 2));
    }

    // Finishes after 20 s at the latest; the timer is cancelled once completion is done (PigeonCallbackHandler kind 3).
    public ScheduledFuture<?> arrangeTimeout(ScheduledExecutorService executor) {
        ScheduledFuture<?> timeout = executor.schedule(() -> {
            Log.w("FirebaseMessaging", "Service took too long to process intent: " + intent.getAction() + " finishing.");
            completion.d(null);
        }, 20, TimeUnit.SECONDS);
        completion.a.a(new PigeonCallbackHandler(timeout, 3));
        return timeout;
    }
}
