package plugin;

// Thrown when starting the scanner fails: No cameras available.
public final class NoCameraException extends Exception {
    public NoCameraException() {
        super("No cameras available.");
    }
}
