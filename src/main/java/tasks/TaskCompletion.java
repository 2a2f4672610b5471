package tasks;

// A task that a background job completes with its result or its exception.
public class TaskCompletion extends TaskResult {
}
