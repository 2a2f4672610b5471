package scanner.tasks;

// Settings a surface output reports once known: whether YUV input was requested.
public final class SurfaceSettings {
    public final boolean yuvRequested;

    public SurfaceSettings(boolean yuvRequested) {
        this.yuvRequested = yuvRequested;
    }
}
