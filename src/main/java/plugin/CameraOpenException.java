package plugin;

// Thrown when starting the scanner fails: An error occurred when opening the camera.
public final class CameraOpenException extends Exception {
    public CameraOpenException() {
        super("An error occurred when opening the camera.");
    }
}
