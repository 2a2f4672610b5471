package app.codec2;

// Atomic operations on the value, listener and waiter fields of an AbstractTask.
public abstract class AtomicHelperBase {
    public abstract boolean casListeners(AbstractTask task, Listener expect, Listener update);

    public abstract boolean casValue(AbstractTask task, Object expect, Object update);

    public abstract boolean casWaiters(AbstractTask task, Waiter expect, Waiter update);

    // Swaps in the tombstone and returns the listeners that were there.
    public abstract Listener clearListeners(AbstractTask task);

    // Swaps in the sentinel and returns the waiters that were there.
    public abstract Waiter clearWaiters(AbstractTask task);

    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract void setThread(Waiter waiter, Thread thread);
}
