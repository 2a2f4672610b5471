/*
 * A one-shot future whose state moves from PENDING to exactly one of SUCCESS, FAILED or CANCELLED
 * through complete, which set, setException and cancel all call. Under the object's lock, complete
 * records the outcome, wakes blocked get callers and takes the listener list. It then runs
 * afterCancel and the listeners outside the lock. Both get methods wait on the same monitor and
 * report the stored outcome.
 */
package futures;

import async.AsyncResult;
import async.CancellableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// A future completed once, by set, setException or cancel; listeners run after completion.
public class FutureResult implements AsyncResult, CancellableFuture {
    private static final int PENDING = 0, SUCCESS = 1, FAILED = 2, CANCELLED = 3;

    private int state = PENDING;
    private Object value;
    private Throwable error;
    /**
     * Pairs of {listener, executor}. The list is set to null on completion, but addListener never
     * reaches it then because it checks state first.
     */
    private List<Object[]> listeners = new ArrayList<>();

    public boolean set(Object result) {
        return complete(SUCCESS, result, null);
    }

    public boolean setException(Throwable throwable) {
        if (throwable == null) {
            throw new NullPointerException("throwable");
        }
        return complete(FAILED, null, throwable);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The stored CancellationException is what report throws; mayInterruptIfRunning is not
        // used.
        return complete(CANCELLED, null, new CancellationException("Task was cancelled."));
    }

    // Completes this future the way the source future ended.
    public void setFrom(java.util.concurrent.Future<?> source) {
        if (source.isCancelled()) {
            cancel(false);
            return;
        }
        // get blocks until the source is done. An ExecutionException is unwrapped, so this future
        // fails with the source's own cause.
        try {
            set(source.get());
        } catch (ExecutionException e) {
            setException(e.getCause() != null ? e.getCause() : e);
        } catch (CancellationException e) {
            cancel(false);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and records the interruption as this future's failure.
            Thread.currentThread().interrupt();
            setException(e);
        }
    }

    private boolean complete(int newState, Object result, Throwable throwable) {
        List<Object[]> toRun;
        synchronized (this) {
            // A later completion loses: it returns false and leaves the first outcome and the
            // listeners untouched.
            if (state != PENDING) {
                return false;
            }
            state = newState;
            value = result;
            error = throwable;
            toRun = listeners;
            listeners = null;
            notifyAll();
        }
        // These run after the lock is released, so hooks and listeners running on other threads
        // can still call the synchronized methods.
        if (newState == CANCELLED) {
            afterCancel();
        }
        for (Object[] entry : toRun) {
            run((Runnable) entry[0], (Executor) entry[1]);
        }
        return true;
    }

    // Hook for subclasses that hold work to stop when cancelled.
    protected void afterCancel() {
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (state == PENDING) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        // Already done, so the listener runs right away on its executor. Because state is read
        // under the lock, each listener is either queued before completion or run here, and none
        // is lost.
        run(listener, executor);
    }

    private static void run(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            // a rejected listener must not stop the others
            android.util.Log.e("FutureResult", "RuntimeException while executing runnable " + listener + " with executor " + executor, e);
        }
    }

    @Override
    public synchronized boolean isCancelled() {
        return state == CANCELLED;
    }

    @Override
    public synchronized boolean isDone() {
        return state != PENDING;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // Loops because wait can return before completion.
        while (state == PENDING) {
            wait();
        }
        return report();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // An absolute deadline makes repeated waits share one budget: with 100 ms and 30 ms
        // already waited, 70 ms are left.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (state == PENDING) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return report();
    }

    private Object report() throws ExecutionException {
        if (state == CANCELLED) {
            // Only cancel completes with CANCELLED, and it stores a CancellationException, so the
            // cast holds.
            throw (CancellationException) error;
        }
        if (state == FAILED) {
            throw new ExecutionException(error);
        }
        return value;
    }

    @Override
    public synchronized String toString() {
        String status = state == PENDING ? "PENDING" : state == SUCCESS ? "SUCCESS, result=[" + value + "]"
                : state == FAILED ? "FAILURE, cause=[" + error + "]" : "CANCELLED";
        return super.toString() + "[status=" + status + "]";
    }
}
