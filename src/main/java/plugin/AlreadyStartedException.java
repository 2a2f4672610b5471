package plugin;

// Thrown when starting the scanner fails: The scanner was already started.
public final class AlreadyStartedException extends Exception {
    public AlreadyStartedException() {
        super("The scanner was already started.");
    }
}
