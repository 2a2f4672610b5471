package codec;

// Raised when an image cannot be encoded (for example to JPEG).
public class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
