/*
 * A one-shot scheduled task meant to be posted on an Android Handler to run at runAtMillis on the
 * uptime clock. run hands off to a HandlerCallback wrapping the Callable, and that callback holds
 * the completer of delegate so it can complete it. Every Future method forwards to delegate, and
 * getDelay and compareTo let it sort with other Delayed tasks.
 */
package futures;

import android.os.Handler;
import android.os.SystemClock;

import app.codec2.TaskRunner;
import async.AsyncResult;
import executors.DirectExecutor;
import executors.HandlerCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// A task posted to a handler at runAtMillis (uptime). Cancelling it removes the posted callback
// through a kind 2 TaskRunner.
public final class HandlerFuture implements RunnableScheduledFuture<Object>, AsyncResult {
    public final Object handler;
    public final Object scheduledTask;
    private final long runAtMillis;
    private final PendingFuture delegate;

    public HandlerFuture(Handler handler, long runAtMillis, Callable<?> task) {
        this.handler = handler;
        this.runAtMillis = runAtMillis;
        // The callback is what actually runs the task; it receives the completer through
        // runnableRef below.
        HandlerCallback callback = new HandlerCallback(task);
        this.scheduledTask = callback;
        // The lambda receives the completer. It registers a kind 2 TaskRunner built with this
        // future to run on cancellation, and it hands the completer to the callback. The text it
        // returns labels the future.
        this.delegate = concurrent.Completer.getFuture(completer -> {
            completer.addCancellationListener(new TaskRunner(this, 2), DirectExecutor.INSTANCE);
            callback.runnableRef.set(completer);
            return "HandlerScheduledFuture-" + task;
        });
    }

    @Override
    public void run() {
        ((HandlerCallback) scheduledTask).run();
    }

    @Override
    public boolean isPeriodic() {
        return false;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // Remaining time on the uptime clock: runAt 5000 with now at 4200 gives 800 ms. The value
        // turns negative once overdue.
        return unit.convert(runAtMillis - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed other) {
        // Orders by remaining delay in milliseconds; equal delays compare as 0.
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Listeners, cancellation and get all go to delegate.
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
