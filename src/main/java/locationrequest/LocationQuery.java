package locationrequest;

import android.os.WorkSource;

// A request for the current location: how old a cached fix may be, the granularity, priority,
// how long to wait, whether to bypass throttling, the impersonation mode, the work source and
// the module id.
public final class LocationQuery {
    public final long maxUpdateAgeMillis;
    public final int granularity;
    public final int priority;
    public final long durationMillis;
    public final boolean bypass;
    public final int throttleBehavior;
    public final WorkSource workSource;
    public final Object impersonation;

    public LocationQuery(long maxUpdateAgeMillis, int granularity, int priority, long durationMillis, boolean bypass,
            int throttleBehavior, WorkSource workSource, Object impersonation) {
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be greater than 0");
        }
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.priority = LocationPriority.validate(priority);
        this.durationMillis = durationMillis;
        this.bypass = bypass;
        this.throttleBehavior = throttleBehavior;
        this.workSource = workSource;
        this.impersonation = impersonation;
    }
}
