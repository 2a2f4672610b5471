/*
 * An immutable key/value pair that can stand wherever a Map.Entry is expected. Both parts are
 * public final fields and may be null, and setValue always throws instead of changing the pair.
 */
package tuples;

import java.util.Map;

// One key and its value, e.g. an entry of a reply map.
public final class KeyValue implements Map.Entry<Object, Object> {
    public final Object key;
    public final Object value;

    public KeyValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("KeyValue is immutable");
    }

    @Override
    public String toString() {
        // Prints key "a" with value 1 as (a, 1); a null part shows as null.
        return "(" + key + ", " + value + ")";
    }
}
