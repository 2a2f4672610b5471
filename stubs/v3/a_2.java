// Stand-in for Guava's obfuscated ListenableFuture: a(listener, executor) runs the listener when done.
package v3;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2 extends Future<Object> {
    void a(Runnable listener, Executor executor);
}
