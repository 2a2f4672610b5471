/*
 * A process-wide partial wake lock tied to intents. acquire creates the reference-counted lock on
 * first use, marks the intent with a boolean extra and takes one hold that expires after one
 * minute. release clears the mark and drops one hold only for an intent that is still marked, so
 * releasing the same intent twice releases only once. All access to the static lock goes through
 * one monitor.
 */
package webview.pigeon;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.concurrent.TimeUnit;

// Keeps the device awake while a wakeful intent is processed (PigeonCallbackHandler kind 1 ends it).
public final class WakefulIntentLock {
    private static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    private static final Object lock = new Object();
    private static PowerManager.WakeLock wakeLock;

    private WakefulIntentLock() {
    }

    public static void acquire(Context context, Intent intent) {
        synchronized (lock) {
            if (wakeLock == null) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
                // With reference counting, several intents can hold the lock at once, and each
                // acquire needs its own release.
                wakeLock.setReferenceCounted(true);
            }
            intent.putExtra(EXTRA_WAKEFUL_INTENT, true);
            // The one-minute timeout ends this hold even if release is never called for the
            // intent.
            wakeLock.acquire(TimeUnit.MINUTES.toMillis(1));
        }
    }

    // Releases the wake lock once the task working on the intent is done.
    public static void releaseWhenDone(P2.p_2 task, Intent intent) {
        task.a(new PigeonCallbackHandler(intent, 1));
    }

    public static void release(Intent intent) {
        synchronized (lock) {
            // Unmarked intents, and calls made before any acquire, are ignored.
            if (wakeLock != null && intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
                intent.putExtra(EXTRA_WAKEFUL_INTENT, false);
                // Skips the release when no hold remains, for example after every timed hold has
                // expired.
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
    }
}
