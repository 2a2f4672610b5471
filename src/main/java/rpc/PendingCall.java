package rpc;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

// A request waiting for its reply; it ends once, with a reply or a failure.
public final class PendingCall {
    public final int id;
    private final TaskCompletionSource source = new TaskCompletionSource();
    public final Task task = source.getTask();

    public PendingCall(int id) {
        this.id = id;
    }

    // True when this failure ended the call, false when it had already ended.
    public boolean fail(IOException error) {
        return source.trySetException(error);
    }
}
