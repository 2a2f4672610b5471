package tasks;

// Tells a remote service that the work it waits for has completed.
public interface CompletionListener {
    void notifyService();
}
