// Stand-in for CameraX's timeout future resolver: passes on the future's result, or null once the timeout passes first.
package J;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class e_2 implements j0.i_2 {
    private final v3.a_2 future;
    private final ScheduledExecutorService executor;
    private final long timeoutMillis;
    private final int kind;

    public e_2(v3.a_2 future, ScheduledExecutorService executor, long timeoutMillis, int kind) {
        this.future = future;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public Object D(j0.h_2 completer) {
        ScheduledFuture<?> timeout = executor.schedule(() -> completer.b(null), timeoutMillis, TimeUnit.MILLISECONDS);
        future.a(() -> {
            timeout.cancel(false);
            try {
                completer.b(future.get());
            } catch (ExecutionException e) {
                completer.c(e.getCause());
            } catch (Exception e) {
                completer.c(e);
            }
        }, Runnable::run);
        return "TimeoutFuture[" + timeoutMillis + " ms, kind " + kind + "]";
    }
}
