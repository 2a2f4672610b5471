package app.codec2;

import java.util.AbstractList;

// Read-only list; the mutators inherited from AbstractList throw UnsupportedOperationException.
public abstract class AbstractImmutableList extends AbstractList {
    // Copies the elements into output starting at offset and returns the next free offset.
    public int copyIntoArray(Object[] output, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            output[offset + i] = get(i);
        }
        return offset + size;
    }
}
