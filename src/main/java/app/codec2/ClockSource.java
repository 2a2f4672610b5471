package app.codec2;

import android.os.SystemClock;

public final class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }

    // Kind 0 reads the nanosecond clock; any other kind scales the millisecond clock to nanoseconds.
    public final long nowNanos() {
        switch (kind){
            case 0:
                // The millisecond branch loses sub-millisecond precision. For example, 5 ms
                // becomes 5,000,000 ns.
                return SystemClock.elapsedRealtimeNanos();            default:
                return SystemClock.elapsedRealtime()*1000000L;
        }
    }
}
