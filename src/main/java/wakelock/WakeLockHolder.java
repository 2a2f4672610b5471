package wakelock;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.codec2.TaskRunner;

/**
 * A counted wake lock: each acquire adds one, each release takes one away, and the platform lock
 * is held while the count is above zero. An acquire with a timeout schedules a forced release.
 */
public final class WakeLockHolder {
    private static final ScheduledExecutorService TIMEOUTS = Executors.newSingleThreadScheduledExecutor();

    public final Object lock = new Object();
    public final String tag;
    public int refCount;
    private final PowerManager.WakeLock wakeLock;
    // Acquisitions still open, counted by reason.
    private final HashMap<String, Integer> reasons = new HashMap<>();

    public WakeLockHolder(Context context, int levelAndFlags, String tag) {
        this.tag = tag;
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = manager.newWakeLock(levelAndFlags, tag);
        this.wakeLock.setReferenceCounted(false);
    }

    public void acquire(String reason, long timeoutMillis) {
        synchronized (lock) {
            if (!isHeld()) {
                reasons.clear();
                refCount = 0;
            }
            refCount++;
            Integer count = reasons.get(reason);
            reasons.put(reason, count == null ? 1 : count + 1);
            wakeLock.acquire();
        }
        TIMEOUTS.schedule(new TaskRunner(this, 7), timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public boolean isHeld() {
        synchronized (lock) {
            return refCount > 0 && wakeLock.isHeld();
        }
    }

    // Forgets the open acquisitions by reason; the count itself is left to releaseLock().
    public void forceRelease() {
        synchronized (lock) {
            reasons.clear();
        }
    }

    public void releaseLock() {
        synchronized (lock) {
            if (refCount <= 0) {
                return;
            }
            refCount--;
            if (refCount == 0) {
                reasons.clear();
                wakeLock.release();
            }
        }
    }
}
