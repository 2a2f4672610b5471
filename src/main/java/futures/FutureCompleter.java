package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// Completes the future it owns from callback code; a resolver receives it and finishes it later.
public class FutureCompleter {
    public final PendingFuture future = new PendingFuture(this);
    // What the resolver returned when the completer was attached; shown in the future's text.
    public Object tag;
    private final List<Object[]> cancellationListeners = new ArrayList<>();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable throwable) {
        return future.setException(throwable);
    }

    public boolean setCancelled() {
        return future.cancel(true);
    }

    // The listener runs only if the future is cancelled.
    public void addCancellationListener(Runnable listener, Executor executor) {
        synchronized (cancellationListeners) {
            if (!future.isDone()) {
                cancellationListeners.add(new Object[]{listener, executor});
                return;
            }
        }
        if (future.isCancelled()) {
            executor.execute(listener);
        }
    }

    void runCancellationListeners() {
        List<Object[]> toRun;
        synchronized (cancellationListeners) {
            toRun = new ArrayList<>(cancellationListeners);
            cancellationListeners.clear();
        }
        for (Object[] entry : toRun) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
    }
}
