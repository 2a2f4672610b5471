package audio;

// An audio stream read through a buffer queue; the wrapped stream does the recording.
public final class BufferedAudioStream {
    public final AudioStream stream;

    public BufferedAudioStream(AudioStream stream) {
        this.stream = stream;
    }
}
