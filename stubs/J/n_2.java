// Stand-in for CameraX's ImmediateFuture: already finished with a value; Q holds the null one.
package J;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class n_2 implements ListenableFuture<Object> {
    public static final n_2 Q = new n_2(null);
    private final Object value;

    public n_2(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // No null checks and no catch here, unlike CameraX's ImmediateFuture, which logs a
        // RuntimeException the executor throws.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
