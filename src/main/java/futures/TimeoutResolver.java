/*
 * Resolver for a completer. attachCompleter schedules one timer on scheduler; when it fires, the
 * completion runs on executor and either succeeds with null or fails with a TimeoutException,
 * depending on kind. The timer is tied to the completer's cancellation, and the returned text
 * labels the future.
 */
package futures;

import concurrent.CameraCallback;
import concurrent.Completer;
import executors.DirectExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Completes its future on the executor once timeoutMillis have passed on the scheduler: kind 1
// with null, kind 0 with a TimeoutException. Cancelling the future drops the timer.
public final class TimeoutResolver implements CameraCallback {
    private final Executor executor;
    private final ScheduledExecutorService scheduler;
    private final long timeoutMillis;
    private final int kind;

    public TimeoutResolver(Executor executor, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // The scheduler thread only hands off; the completer is set on executor, for example 500
        // ms after attaching when timeoutMillis is 500.
        ScheduledFuture<?> timer = scheduler.schedule(() -> executor.execute(() -> {
            if (kind == 1) {
                completer.set(null);
            } else {
                completer.setException(new TimeoutException("Not done within " + timeoutMillis + " ms."));
            }
        }), timeoutMillis, TimeUnit.MILLISECONDS);
        // Cancelling the completer's future cancels the timer with interruption, so a timer that
        // has not yet fired does not complete it.
        completer.addCancellationListener(() -> timer.cancel(true), DirectExecutor.INSTANCE);
        return "TimeoutFuture[" + timeoutMillis + " ms]";
    }
}
