package clocks;

import android.os.SystemClock;

// A monotonic clock: milliseconds since boot, including deep sleep.
public final class UptimeSource {
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
