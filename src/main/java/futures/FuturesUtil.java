/*
 * Static helpers that connect futures through completion listeners. addCallback and transformAsync
 * read a finished input through getDone, which never blocks because it is only called from
 * listeners. transformAsync chains two stages through a FutureResult whose cancellation follows
 * the current stage. nonCancellationPropagating copies an outcome one way only.
 */
package futures;

import async.AsyncResult;
import async.ListenableFuture;
import executors.DirectExecutor;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

// Helpers over ListenableFuture: callbacks, transforms and plain views.
public final class FuturesUtil {

    public static AsyncResult immediateFuture(Object value) {
        // Kind 0 makes ImmediateFuture succeed with value.
        return new ImmediateFuture(value, 0);
    }

    // Runs the callback on the executor with the future's value, or its failure once it ends.
    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        if (callback == null) {
            throw new NullPointerException("callback");
        }
        // The listener runs only after the future completes, so getDone does not block. An
        // ExecutionException is unwrapped to its cause.
        future.addListener(() -> {
            Object value;
            try {
                value = getDone(future);
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause() != null ? e.getCause() : e);
                return;
            } catch (RuntimeException | Error e) {
                callback.onFailure(e);
                return;
            }
            callback.onResult(value);
        }, executor);
    }

    // A view of the future whose cancellation leaves the future itself running.
    public static AsyncResult nonCancellationPropagating(ListenableFuture future) {
        // A finished AsyncResult is returned unchanged. Otherwise a new FutureResult copies the
        // outcome, and cancelling that copy does not reach the input.
        if (future.isDone() && future instanceof AsyncResult) {
            return (AsyncResult) future;
        }
        FutureResult view = new FutureResult();
        future.addListener(() -> view.setFrom(future), DirectExecutor.INSTANCE);
        return view;
    }

    // Applies the function on the executor to the input's value and follows the future it returns.
    public static AsyncResult transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        // Held in a one-element array so afterCancel cancels whichever stage is current: first the
        // input, then the future the function returned.
        final ListenableFuture[] step = {input};
        FutureResult output = new FutureResult() {
            @Override
            protected void afterCancel() {
                step[0].cancel(false);
            }
        };
        input.addListener(() -> {
            // If output was already cancelled, the function is not applied.
            if (output.isDone()) {
                return;
            }
            Object value;
            try {
                value = getDone(input);
            } catch (CancellationException e) {
                output.cancel(false);
                return;
            } catch (ExecutionException e) {
                output.setException(e.getCause() != null ? e.getCause() : e);
                return;
            } catch (RuntimeException | Error e) {
                output.setException(e);
                return;
            }
            ListenableFuture next;
            try {
                next = function.apply(value);
                // A null result is turned into a failure of output here, instead of an error later
                // when a listener is attached to it.
                if (next == null) {
                    throw new NullPointerException("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? " + function);
                }
            } catch (Throwable e) {
                output.setException(e);
                return;
            }
            // Recorded before listening, so a cancel of output from now on cancels next.
            step[0] = next;
            next.addListener(() -> output.setFrom(next), DirectExecutor.INSTANCE);
        }, executor);
        return output;
    }

    private static Object getDone(ListenableFuture future) throws ExecutionException {
        // Callers use this only from completion listeners, so a pending future here is a
        // programming error.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                // Retries when interrupted, since get on a done future returns at once. The
                // interrupt flag is restored afterwards.
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
