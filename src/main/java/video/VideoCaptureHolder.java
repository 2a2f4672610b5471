package video;

// The video-capture use case whose session config receives the stream-update listener.
public final class VideoCaptureHolder {
    public final VideoRecorder recorder;

    public VideoCaptureHolder(VideoRecorder recorder) {
        this.recorder = recorder;
    }
}
