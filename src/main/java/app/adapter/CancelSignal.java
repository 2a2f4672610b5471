package app.adapter;

import tasks.TaskResult;

// Cancellation token: its task finishes when cancellation is requested.
public final class CancelSignal {
    public final TaskResult task;

    public CancelSignal(TaskResult task) {
        this.task = task;
    }
}
