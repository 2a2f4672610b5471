/*
 * Joins input futures into one result holding their values in input order. Each input gets a
 * listener calling onDone, which stores the value at that input's index and decrements remaining
 * under the values lock. Whichever call reaches zero completes the result with a copy of the list.
 * With allMustSucceed the first failure fails the whole; otherwise a failed entry stays null.
 */
package futures;

import async.ListenableFuture;
import executors.DirectExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

// The values of several futures as one list, in order. When all must succeed, the first failure
// fails the whole; otherwise a failed entry is null.
public final class CombinedFuture extends ChainedFuture {
    private final List<ListenableFuture> futures;
    private final List<Object> values;
    private final boolean allMustSucceed;
    private int remaining;

    public CombinedFuture(List<ListenableFuture> futures, boolean allMustSucceed) {
        super(15);
        this.futures = new ArrayList<>(futures);
        this.allMustSucceed = allMustSucceed;
        this.values = new ArrayList<>();
        // Pre-filled with nulls so onDone can set any index, whatever order the inputs finish in.
        for (int i = 0; i < this.futures.size(); i++) {
            values.add(null);
        }
        remaining = this.futures.size();
        // With no inputs no listener would ever fire, so the result completes at once with an
        // empty list.
        if (remaining == 0) {
            completer.set(new ArrayList<>(values));
            return;
        }
        // Cancelling the combined result cancels each input without interrupting it.
        delegate.addListener(() -> {
            if (delegate.isCancelled()) {
                for (ListenableFuture future : this.futures) {
                    future.cancel(false);
                }
            }
        }, DirectExecutor.INSTANCE);
        for (int i = 0; i < this.futures.size(); i++) {
            final int index = i;
            ListenableFuture future = this.futures.get(i);
            future.addListener(() -> onDone(index, future), DirectExecutor.INSTANCE);
        }
    }

    private void onDone(int index, ListenableFuture future) {
        Object value = null;
        try {
            value = future.get();
        } catch (ExecutionException | RuntimeException e) {
            if (allMustSucceed) {
                completer.setException(e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e);
                return;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            completer.setException(e);
            return;
        }
        boolean last;
        synchronized (values) {
            values.set(index, value);
            // Decrement and test happen in one locked step, so only the call that drops the count
            // to 0 completes the result; with 3 inputs the count goes 3, 2, 1, 0.
            last = --remaining == 0;
        }
        if (last) {
            completer.set(new ArrayList<>(values));
        }
    }
}
