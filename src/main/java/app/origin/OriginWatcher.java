package app.origin;

// Tracks the origin it was created for.
public final class OriginWatcher {
    public final OriginBase origin;

    public OriginWatcher(OriginBase origin) {
        this.origin = origin;
    }
}
