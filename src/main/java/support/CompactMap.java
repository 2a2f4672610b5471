package support;

import java.util.HashMap;

// A small map sized for the expected number of entries.
public final class CompactMap extends HashMap<Object, Object> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
