// Stand-in for CameraX's timeout future resolver: passes on the future's result, or null once the timeout passes first.
package J;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class e_2 implements CallbackToFutureAdapter.Resolver<Object> {
    private final ListenableFuture<Object> future;
    private final ScheduledExecutorService executor;
    private final long timeoutMillis;
    private final int kind;

    public e_2(ListenableFuture<Object> future, ScheduledExecutorService executor, long timeoutMillis, int kind) {
        this.future = future;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        ScheduledFuture<?> timeout = executor.schedule(() -> completer.set(null), timeoutMillis, TimeUnit.MILLISECONDS);
        future.addListener(() -> {
            timeout.cancel(false);
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (Exception e) {
                completer.setException(e);
            }
        }, Runnable::run);
        return "TimeoutFuture[" + timeoutMillis + " ms, kind " + kind + "]";
    }
}
