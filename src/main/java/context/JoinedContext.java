/*
 * Builds a context as a chain, where each link puts one element on top of a left context. Lookups
 * check the newest element first and then walk leftward.
 */
package context;

// The elements of left plus element; element wins for its key.
public final class JoinedContext implements Context {
    public final Context left;
    public final ContextElement element;

    public JoinedContext(Context left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Object get(Object key) {
        Object found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public Context minusKey(Object key) {
        if (element.get(key) != null) {
            return left;
        }
        Context newLeft = left.minusKey(key);
        // Because of these identity checks, an unchanged left keeps this object, and a left that
        // has emptied out collapses to the single element.
        if (newLeft == left) {
            return this;
        }
        if (newLeft == EmptyContext.INSTANCE) {
            return element;
        }
        return new JoinedContext(newLeft, element);
    }

    @Override
    public String toString() {
        return "[" + left + ", " + element + "]";
    }
}
