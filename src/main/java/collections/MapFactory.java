package collections;

import tuples.KeyValue;

import java.util.HashMap;
import java.util.Map;

// Builds maps from key-value entries.
public final class MapFactory {
    private MapFactory() {
    }

    // A later entry with the same key replaces an earlier one.
    public static Map fromEntries(KeyValue[] entries) {
        HashMap<Object, Object> map = new HashMap<>(CollectionSizes.capacityFor(entries.length));
        for (KeyValue entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
