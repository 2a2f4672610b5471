package tasks;

// Receives the result of a task that succeeded; some listeners name the method onResult.
public interface SuccessListener {
    default void onSuccess(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
    }
}
