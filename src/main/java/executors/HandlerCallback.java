package executors;

import futures.FutureCompleter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

// The runnable posted to a handler for a scheduled task. runnableRef holds the completer until
// the task runs or is cancelled, so only one of the two takes it.
public final class HandlerCallback implements Runnable {
    public final AtomicReference<FutureCompleter> runnableRef = new AtomicReference<>(null);
    private final Callable<?> task;

    public HandlerCallback(Callable<?> task) {
        this.task = task;
    }

    @Override
    public void run() {
        FutureCompleter completer = runnableRef.getAndSet(null);
        if (completer != null) {
            try {
                completer.set(task.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }
}
