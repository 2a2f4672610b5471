package listeners;

import tasks.CompleteListener;
import tasks.Task;
import tasks.TaskSource;

// Hands a finished task's outcome on to the source's task, unless that one finished first.
public final class CompletionForwarder implements CompleteListener {
    public final TaskSource source;

    public CompletionForwarder(TaskSource source) {
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            source.task.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.task.trySetException(task.getException());
        } else {
            source.task.tryCancel();
        }
    }
}
