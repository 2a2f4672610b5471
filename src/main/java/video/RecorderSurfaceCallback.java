package video;

// Receives the surface requests of one recorder.
public final class RecorderSurfaceCallback {
    public final VideoRecorder recorder;

    public RecorderSurfaceCallback(VideoRecorder recorder) {
        this.recorder = recorder;
    }
}
