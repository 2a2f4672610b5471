package webview.pigeon;

import android.content.Intent;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// An intent sent to the bound service; b finishes when the service is done or the timeout passes.
public final class K_2 {
    public final Intent a;
    public final P2.q_2 b = new P2.q_2();

    public K_2(Intent intent) {
        this.a = intent;
    }

    // Finishes this request when the work task is done (PigeonCallbackHandler kind 2).
    public void c(P2.p_2 work) {
        work.a(new PigeonCallbackHandler(this, 2));
    }

    // Finishes after 20 s at the latest; the timer is cancelled once b is done (PigeonCallbackHandler kind 3).
    public ScheduledFuture<?> d(ScheduledExecutorService executor) {
        ScheduledFuture<?> timeout = executor.schedule(() -> {
            Log.w("FirebaseMessaging", "Service took too long to process intent: " + a.getAction() + " finishing.");
            b.d(null);
        }, 20, TimeUnit.SECONDS);
        b.a.a(new PigeonCallbackHandler(timeout, 3));
        return timeout;
    }
}
