package tasks;

// A failed or cancelled task operation, with its status code.
public class TaskFailure extends Exception {
    public final int statusCode;

    public TaskFailure(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
