package scanner.tasks;

// A camera operation that was cancelled, with its status code.
public class OperationCanceledException extends Exception {
    public final int statusCode;

    public OperationCanceledException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
