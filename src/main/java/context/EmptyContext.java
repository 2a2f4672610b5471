/*
 * A single shared instance stands for a context with no elements.
 */
package context;

// The context with no elements.
public final class EmptyContext implements Context {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public Context minusKey(Object key) {
        // Returning this same instance lets JoinedContext.minusKey detect the empty case by
        // identity.
        return this;
    }

    @Override
    public String toString() {
        return "EmptyContext";
    }
}
