package app.codec2;

// State of an asynchronous task: O is the result (null while pending), P the listener list and
// Q the stack of waiting threads. The fields are changed only through ATOMIC_HELPER.
public abstract class AbstractTask extends ObjectHolder {
    public static final AtomicHelperBase ATOMIC_HELPER = new UnsafeAtomicHelper();
    public volatile Object O;
    public volatile Listener P;
    public volatile Waiter Q;
}
