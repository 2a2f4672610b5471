package callbacks;

import tasks.CompleteListener;
import tasks.CompletionListener;
import tasks.Task;

// Kind 22: once the task completes, whatever the outcome, tells the listener's remote service.
public final class TaggedCallback implements CompleteListener {
    public final CompletionListener listener;
    public final int kind;

    public TaggedCallback(CompletionListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (listener != null) {
            listener.notifyService();
        }
    }
}
