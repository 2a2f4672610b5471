package video;

// Told when the audio stream is silenced by the system or heard again.
public interface AudioStreamCallback {
    void onSilenceStateChanged(boolean silenced);
}
