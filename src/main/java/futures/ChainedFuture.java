package futures;

import app.adapter.MultiAdapter;
import async.AsyncResult;
import async.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// A future that forwards to a delegate; without one it makes its own, completed through completer.
public class ChainedFuture implements AsyncResult {
    public final ListenableFuture delegate;
    // Set once, by the tag 14 MultiAdapter, when this chain makes its own future.
    public concurrent.FutureCompleter completer;

    public ChainedFuture() {
        this(14);
    }

    // The MultiAdapter of this tag hands the new future's completer to this object.
    protected ChainedFuture(int tag) {
        this.delegate = concurrent.FutureCompleter.getFuture(new MultiAdapter(this, tag));
    }

    public ChainedFuture(ListenableFuture delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.delegate = delegate;
    }

    public boolean set(Object value) {
        return completer != null && completer.set(value);
    }

    public boolean setException(Throwable t) {
        return completer != null && completer.setException(t);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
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
