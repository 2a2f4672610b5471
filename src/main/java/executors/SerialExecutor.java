package executors;

import app.codec2.TaskRunner;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

// Runs its tasks one at a time, in order, on the wrapped executor. The worker (a kind 3
// TaskRunner) drains the queue; state and runCount are guarded by the queue.
public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public WorkerState state = WorkerState.IDLE;
    public long runCount;
    private final Executor executor;
    private final TaskRunner worker = new TaskRunner(this, 3);

    public SerialExecutor(Executor executor) {
        if (executor == null) {
            throw new NullPointerException("executor");
        }
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        if (task == null) {
            throw new NullPointerException("task");
        }
        Runnable submitted;
        long oldRunCount;
        synchronized (queue) {
            // A worker already running or queued will reach this task.
            if (state == WorkerState.RUNNING || state == WorkerState.QUEUED) {
                queue.add(task);
                return;
            }
            oldRunCount = runCount;
            submitted = task;
            queue.add(submitted);
            state = WorkerState.QUEUING;
        }
        try {
            executor.execute(worker);
        } catch (RuntimeException | Error t) {
            synchronized (queue) {
                boolean removed = (state == WorkerState.IDLE || state == WorkerState.QUEUING)
                        && queue.removeLastOccurrence(submitted);
                // A rejection whose task is already taken by a running worker is not an error.
                if (!(t instanceof RejectedExecutionException) || removed) {
                    throw t;
                }
            }
            return;
        }
        synchronized (queue) {
            if (runCount == oldRunCount && state == WorkerState.QUEUING) {
                state = WorkerState.QUEUED;
            }
        }
    }

    @Override
    public String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + executor + "}";
    }
}
