package encoder;

// An encoder failure reported to the encoder callback.
public final class EncodeException extends Exception {
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
