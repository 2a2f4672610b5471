package queue;

// A queue on which a channel's messages are handled off the main thread.
public interface TaskQueue {
}
