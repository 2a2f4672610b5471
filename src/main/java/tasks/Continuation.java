package tasks;

// Turns a finished task into the result of the next step.
public interface Continuation {
    Object then(Task task);
}
