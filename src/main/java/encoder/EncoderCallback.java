package encoder;

// Receives the life events of an encoder.
public interface EncoderCallback {
    void onEncodeStart();

    void onEncodeStop();

    void onEncodeError(EncodeException error);
}
