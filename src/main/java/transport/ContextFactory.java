package transport;

import android.content.Context;

import app.codec2.ClockSource;
import clocks.UptimeSource;

// Gives backends what they need to build their creation context: the app context and two clocks.
public final class ContextFactory {
    public final Context applicationContext;
    public final ClockSource wallClock;
    public final UptimeSource monotonicClock;

    public ContextFactory(Context applicationContext, ClockSource wallClock, UptimeSource monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
