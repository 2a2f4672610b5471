package tasks;

// A task that its owner completes itself.
public class SettableTask extends TaskResult {
}
