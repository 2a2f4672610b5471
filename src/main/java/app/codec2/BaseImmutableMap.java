package app.codec2;

// Read-only map: lookups only.
public abstract class BaseImmutableMap {
    public abstract Object get(Object key);
}
