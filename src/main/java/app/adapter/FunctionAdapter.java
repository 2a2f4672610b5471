package app.adapter;

import async.AsyncResult;
import futures.AsyncFunction;
import kotlin.jvm.functions.Function1;

// Wraps a target for the futures API; kind picks the role. Kind 20 runs a function that returns
// the next future of a chain (camera provider initialisation). Other kinds only hold their target
// (for example ImageCaptureControl.useCaseRef holding its use case).
public final class FunctionAdapter implements AsyncFunction {
    public final Object target;
    public final int kind;

    public FunctionAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public AsyncResult apply(Object input) {
        switch (this.kind) {
            case 20:
                return (AsyncResult) ((Function1) this.target).invoke(input);
            default:
                throw new UnsupportedOperationException("FunctionAdapter kind " + this.kind + " holds a reference only");
        }
    }
}
