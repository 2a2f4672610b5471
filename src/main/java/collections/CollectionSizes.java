package collections;

import java.util.Collection;

// Size helpers for sizing new collections.
public final class CollectionSizes {
    private CollectionSizes() {
    }

    // The size of a collection, or 10 for any other iterable.
    public static int sizeOrDefault(Iterable values) {
        return values instanceof Collection ? ((Collection) values).size() : 10;
    }

    // A hash map capacity that holds the expected number of entries without resizing.
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
