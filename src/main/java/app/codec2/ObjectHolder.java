package app.codec2;

// Base of objects whose fields are updated in place through Unsafe compare-and-swap.
public abstract class ObjectHolder {
}
