// Stand-in for CameraX's ImmediateFuture: already finished with a value; Q holds the null one.
package J;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class n_2 implements v3.a_2 {
    public static final n_2 Q = new n_2(null);
    private final Object value;

    public n_2(Object value) {
        this.value = value;
    }

    @Override
    public void a(Runnable listener, Executor executor) {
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
