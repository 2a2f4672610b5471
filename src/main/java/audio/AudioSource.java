package audio;

import executors.SequentialExecutor;

// Source of recorded audio; the recording callback must be set while it is only configured.
public final class AudioSource {
    public enum State {
        CONFIGURED, STARTED, RELEASED
    }

    public final BufferedAudioStream stream;
    public volatile State state = State.CONFIGURED;
    public SequentialExecutor callbackExecutor;
    public Object callback;

    public AudioSource(BufferedAudioStream stream) {
        this.stream = stream;
    }
}
