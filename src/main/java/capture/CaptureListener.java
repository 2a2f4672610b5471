package capture;

// Receives the outcomes of one CaptureTask.
public final class CaptureListener {
    public final CaptureTask task;

    public CaptureListener(CaptureTask task) {
        this.task = task;
    }
}
