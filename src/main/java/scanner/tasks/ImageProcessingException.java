package scanner.tasks;

// Failure while turning a captured image into its output form.
public class ImageProcessingException extends Exception {
    public ImageProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
