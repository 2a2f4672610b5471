package inject;

// Supplies a value on demand; each call may build a new one.
public interface ValueProvider {
    Object get();
}
