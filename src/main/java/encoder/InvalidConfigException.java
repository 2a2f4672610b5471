package encoder;

// The encoder settings cannot be served by any encoder of the device.
public final class InvalidConfigException extends Exception {
    public InvalidConfigException(String message) {
        super(message);
    }
}
