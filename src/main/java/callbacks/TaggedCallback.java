package callbacks;

import tasks.CompleteListener;
import tasks.Task;

// Kind 22: forwards a task's completion to the listener it wraps.
public final class TaggedCallback implements CompleteListener {
    public final Object listener;
    public final int kind;

    public TaggedCallback(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (listener instanceof CompleteListener) {
            ((CompleteListener) listener).onComplete(task);
        }
    }
}
