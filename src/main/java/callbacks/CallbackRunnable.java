package callbacks;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

// Runs on the main looper; kind 2 hands one background message intent over and then releases the
// worker waiting on the latch.
public final class CallbackRunnable implements Runnable {
    public final Intent intent;
    public final CountDownLatch latch;
    public final int kind;

    public CallbackRunnable(Intent intent, CountDownLatch latch, int kind) {
        this.intent = intent;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The worker blocks until this count-down, so it runs even when the hand-over fails.
        latch.countDown();
    }
}
