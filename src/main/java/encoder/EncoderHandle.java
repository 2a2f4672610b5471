package encoder;

// A handle on the encoder that owns it.
public final class EncoderHandle {
    public final EncoderImpl encoder;

    public EncoderHandle(EncoderImpl encoder) {
        this.encoder = encoder;
    }
}
