/*
 * Wraps a future so transforms can be chained on it. from reuses an existing FutureChain instead
 * of wrapping twice, and transformAsync wraps the output of FuturesUtil.transformAsync so the
 * chain can go on.
 */
package futures;

import async.ListenableFuture;

import java.util.concurrent.Executor;

// A chain of future steps starting from one future.
public final class FutureChain extends ChainedFuture {

    public FutureChain(ListenableFuture delegate) {
        super(delegate);
    }

    public static FutureChain from(ListenableFuture future) {
        return future instanceof FutureChain ? (FutureChain) future : new FutureChain(future);
    }

    public FutureChain transformAsync(AsyncFunction function, Executor executor) {
        return from(FuturesUtil.transformAsync(this, function, executor));
    }
}
