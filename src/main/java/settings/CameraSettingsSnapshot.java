package settings;

// A read-only config snapshot; kind says which use case it describes (4 for stream sharing).
public final class CameraSettingsSnapshot {
    public final Object config;
    public final int kind;

    public CameraSettingsSnapshot(Object config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
