package context;

// A set of elements, at most one per key, that work runs with.
public interface Context {
    // The element under the key, or null.
    Object get(Object key);

    // This context without the element under the key.
    Context minusKey(Object key);
}
