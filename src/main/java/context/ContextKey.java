package context;

// The key of the element that decides where work runs (the scheduler).
public final class ContextKey {
    public static final ContextKey INSTANCE = new ContextKey();

    private ContextKey() {
    }

    @Override
    public String toString() {
        return "ContextKey";
    }
}
