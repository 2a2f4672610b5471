package capture;

// One synchronized capture session; its surfaces are gathered before it opens.
public final class SyncCaptureSession {
    public final int id;

    public SyncCaptureSession(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SyncCaptureSession@" + id;
    }
}
