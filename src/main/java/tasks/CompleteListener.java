package tasks;

// Told when a task finishes, whatever the outcome.
public interface CompleteListener {
    void onComplete(Task task);
}
