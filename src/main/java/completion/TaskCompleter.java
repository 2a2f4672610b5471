package completion;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

// Completes its task once; later completions are ignored.
public final class TaskCompleter {
    private final TaskCompletionSource source = new TaskCompletionSource();
    public final Task task = source.getTask();

    public void complete(Object result) {
        source.trySetResult(result);
    }
}
