package executors;

import java.util.concurrent.Executor;

// A SerialExecutor over the given executor.
public final class SequentialExecutor extends SerialExecutor {
    public SequentialExecutor(Executor executor) {
        super(executor);
    }
}
