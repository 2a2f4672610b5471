package tasks;

import app.adapter.CancelSignal;

// Owns a task; when the cancel signal's task finishes, the owned task is cancelled.
public final class TaskSource {
    public final TaskResult task = new TaskResult();

    public TaskSource(CancelSignal signal) {
        signal.task.addCompleteListener(TaskExecutors.EXECUTOR, finished -> task.tryCancel());
    }
}
