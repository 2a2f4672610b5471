package flowsupport;

import flow.DataCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import java.util.Objects;

/**
 * Wraps a collector so that values are only emitted from the coroutine that collects, and not
 * after the collection has ended.
 */
public final class CheckedCollector implements DataCollector {
    public final DataCollector collector;
    public final CoroutineContext collectContext;
    public volatile boolean released;

    public CheckedCollector(DataCollector collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = collectContext;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        if (released) {
            throw new IllegalStateException("Flow exception transparency is violated: emission after the collection has ended.");
        }
        // Emitting from another dispatcher (e.g. inside withContext) breaks the flow's context.
        CoroutineContext emitContext = continuation.getContext();
        if (!Objects.equals(emitContext.get(ContinuationInterceptor.Key),
                collectContext.get(ContinuationInterceptor.Key))) {
            throw new IllegalStateException("Flow invariant is violated: flow was collected in "
                    + collectContext + ", but emission happened in " + emitContext
                    + ". Please refer to 'flow' documentation or use 'flowOn' instead");
        }
        return collector.emit(value, continuation);
    }

    // Ends the collection; later emissions fail.
    public void release() {
        released = true;
    }
}
