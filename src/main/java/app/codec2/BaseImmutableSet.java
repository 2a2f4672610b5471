package app.codec2;

import java.util.AbstractSet;

// Read-only set that can also be viewed as a list (asList is built on first use).
public abstract class BaseImmutableSet extends AbstractSet {
    public transient AbstractImmutableList asList;

    // Copies the elements into output starting at offset and returns the next free offset.
    public abstract int copyIntoArray(Object[] output, int offset);
}
