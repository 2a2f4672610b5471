package tasks;

// A task handed out as the result of a call.
public class TaskResult extends Task {
}
