// Stand-in for androidx.concurrent's CallbackToFutureAdapter.SafeFuture: the future handed out, backed by P.
package j0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class k_2 implements v3.a_2 {
    public final g_2 P = new g_2();
    public Object Q;

    @Override
    public void a(Runnable listener, Executor executor) {
        P.a(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return P.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return P.isCancelled();
    }

    @Override
    public boolean isDone() {
        return P.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return P.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return P.get(timeout, unit);
    }

    @Override
    public String toString() {
        return "SafeFuture@" + Integer.toHexString(hashCode()) + "[tag=[" + Q + "]]";
    }
}
