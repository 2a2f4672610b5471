package pending;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// A result completed at most once; its state is ActiveState until then, and the completed value after.
public final class PendingResult {
    public static final AtomicReferenceFieldUpdater<PendingResult, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(PendingResult.class, Object.class, "state");

    private static final class Completed {
        final Object value;

        Completed(Object value) {
            this.value = value;
        }
    }

    volatile Object state = ActiveState.INSTANCE;

    // True when this call completed the result, false when it was already complete.
    public boolean complete(Object value) {
        return STATE.compareAndSet(this, ActiveState.INSTANCE, new Completed(value));
    }

    public Object getCompleted() {
        Object current = STATE.get(this);
        if (current instanceof ActiveState) {
            throw new IllegalStateException("This result has not completed yet");
        }
        return ((Completed) current).value;
    }
}
