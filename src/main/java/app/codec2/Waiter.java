package app.codec2;

/**
 * Node in a task's waiter list; SENTINEL marks the list as cleared.
 */
public final class Waiter {
    public static final Waiter SENTINEL = new Waiter(0);
    // Field names "a" and "b" are resolved reflectively by UnsafeAtomicHelper.
    public volatile Waiter b;
    public volatile Thread a;

    public Waiter() {
        AbstractTask.ATOMIC_HELPER.setThread(this, Thread.currentThread());
    }

    // Creates a waiter that is not bound to the current thread.
    public Waiter(int i) {
    }
}
