package futures;

// An already completed future: kind 0 holds a value, kind 1 a failure.
public final class ImmediateFuture extends FutureResult {
    public static final ImmediateFuture EMPTY = new ImmediateFuture(null, 0);

    public ImmediateFuture(Object value, int kind) {
        if (kind == 1) {
            setException((Throwable) value);
        } else {
            set(value);
        }
    }
}
