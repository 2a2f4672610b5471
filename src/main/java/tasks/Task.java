/*
 * State lives in five fields guarded by one lock and is set at most once by finish. The set,
 * trySet and tryCancel methods all route through finish. Listeners added before then wait in a
 * pending list, and finish drains it. Queries read state under the lock, and getResult turns any
 * non-success into an exception.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * An asynchronous result: it finishes once, with a result, an exception or a cancellation, and
 * then runs its listeners on their executors. Listeners added later run straight away.
 */
public class Task {
    private final Object lock = new Object();
    /**
     * Wrappers that have not fired yet. finish empties this list, so it is only filled while the
     * task is unfinished.
     */
    private final List<Runnable> pending = new ArrayList<>();
    private boolean finished;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public boolean isFinished() {
        synchronized (lock) {
            return finished;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return finished && !canceled && exception == null;
        }
    }

    /**
     * Cancellation is checked before the exception. A failure is rethrown wrapped in
     * RuntimeException, so callers must unwrap getCause to see the original. After tryCancel,
     * getException returns null.
     */
    public Object getResult() {
        synchronized (lock) {
            if (!finished) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * Throws if any earlier set or cancel already finished the task. Use trySetResult when racing
     * another completer.
     */
    public void setResult(Object value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(Object value) {
        return finish(value, null, false);
    }

    public boolean trySetException(Exception e) {
        return finish(null, e, false);
    }

    public boolean tryCancel() {
        return finish(null, null, true);
    }

    /**
     * Only the first call wins, and later calls return false. The pending list is copied and
     * cleared under the lock, but run after the lock is released. Slow listeners therefore do not
     * block other threads querying the task.
     */
    private boolean finish(Object value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (finished) {
                return false;
            }
            finished = true;
            result = value;
            exception = e;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    /**
     * The finished check and the add happen under one lock. A listener racing finish therefore
     * either lands in pending before the copy or sees finished, so it is never lost and never run
     * twice.
     */
    private void whenFinished(Runnable listener) {
        synchronized (lock) {
            if (!finished) {
                pending.add(listener);
                return;
            }
        }
        listener.run();
    }

    public Task addCompleteListener(Executor executor, CompleteListener listener) {
        whenFinished(() -> executor.execute(() -> listener.onComplete(this)));
        return this;
    }

    /**
     * Same as addCompleteListener, kept under a second name.
     */
    public Task addCompletionListener(Executor executor, CompleteListener listener) {
        return addCompleteListener(executor, listener);
    }

    // Runs on the main thread, and only when the task succeeded.
    public Task addSuccessListener(SuccessListener listener) {
        // Success is tested when the task finishes, not when the listener is added. A failed or
        // cancelled task silently skips this listener.
        whenFinished(() -> {
            if (isSuccessful()) {
                TaskExecutors.defaultExecutor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }
}
