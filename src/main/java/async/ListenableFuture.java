package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

// A future that runs listeners on the given executor once it is done.
public interface ListenableFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
