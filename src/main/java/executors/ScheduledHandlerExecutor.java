/*
 * Adapts an Android Handler to ScheduledExecutorService. execute posts a task directly, while both
 * schedule forms post a HandlerFuture to run at an uptime target. A failed post becomes a
 * RejectedExecutionException. Periodic scheduling, shutdown, shutdownNow and awaitTermination
 * throw, while isShutdown and isTerminated return false.
 */
package executors;

import android.os.Handler;
import android.os.SystemClock;

import futures.HandlerFuture;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Runs and schedules tasks on a Handler's thread. It cannot be shut down.
public class ScheduledHandlerExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    public final Handler handler;

    public ScheduledHandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Handler.post returns false when the looper is quitting; the task is then rejected
        // instead of silently dropped.
        if (!handler.post(command)) {
            throw postFailed();
        }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Wraps the Runnable as a Callable that returns null, so both overloads share one
        // scheduling path.
        return schedule(() -> {
            command.run();
            return null;
        }, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // postAtTime uses the uptimeMillis clock, so the target is built on it: a 2 SECONDS delay
        // at uptime 10000 gives 12000.
        long runAtMillis = SystemClock.uptimeMillis() + TimeUnit.MILLISECONDS.convert(delay, unit);
        HandlerFuture future = new HandlerFuture(handler, runAtMillis, callable);
        if (!handler.postAtTime((Runnable) future.scheduledTask, runAtMillis)) {
            // Marks the future cancelled before rejecting, since its task was never queued.
            future.cancel(false);
            throw postFailed();
        }
        // The cast goes through a wildcard because HandlerFuture is used without a type argument.
        @SuppressWarnings("unchecked")
        ScheduledFuture<V> result = (ScheduledFuture<V>) (ScheduledFuture<?>) future;
        return result;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " does not yet support fixed-rate scheduling.");
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " does not yet support fixed-delay scheduling.");
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    @Override
    public boolean isShutdown() {
        // Always false: shutdown is unsupported, so this interface never stops the executor.
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    private RejectedExecutionException postFailed() {
        return new RejectedExecutionException(handler + " is shutting down");
    }
}
