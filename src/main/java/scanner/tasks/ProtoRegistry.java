/*
 * Static helpers. register appends an entry to a process-wide list and returns it. Each map
 * builder returns a new mutable HashMap with one type-to-spec pair, and annotations wraps a map
 * read-only. The exception helpers build, but do not throw, exceptions whose message ends with the
 * value.
 */
package scanner.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProtoRegistry {

    /**
     * Nothing in this class removes entries, so the list grows with every register call. The
     * synchronized wrapper lets threads add at the same time.
     */
    private static final List<Object> REGISTERED = Collections.synchronizedList(new ArrayList<>());

    private ProtoRegistry() {
    }

    public static Object register(Object entry) {
        REGISTERED.add(entry);
        return entry;
    }

    public static Object buildDescriptor(Object entry) {
        return register(entry);
    }

    public static Map<Class<?>, Object> mapOf(Class<?> type, Object spec) {
        Map<Class<?>, Object> map = new HashMap<>();
        map.put(type, spec);
        return map;
    }

    public static Map<Class<?>, Object> entryMap(Class<?> type, Object spec) {
        return mapOf(type, spec);
    }

    public static Map<Class<?>, Object> createProperty(Class<?> type, Object spec) {
        return mapOf(type, spec);
    }

    public static Map<Class<?>, Object> newRegistration(Class<?> type, Object spec) {
        return mapOf(type, spec);
    }

    public static Map<Class<?>, Object> createRegistration(Class<?> type, Object spec) {
        return mapOf(type, spec);
    }

    public static Map<Class<?>, Object> annotations(Map<Class<?>, Object> entries) {
        // The returned view reflects later changes made to the passed map, since it wraps rather
        // than copies it.
        return Collections.unmodifiableMap(entries);
    }

    public static UnsupportedOperationException unsupported(Object value) {
        return new UnsupportedOperationException("Unsupported value: " + value);
    }

    public static IllegalStateException encodingError(Object value) {
        return new IllegalStateException("Cannot encode: " + value);
    }

    public static UnsupportedOperationException createException0(Object value) {
        return unsupported(value);
    }

    public static String join(Object... parts) {
        // Each part goes through StringBuilder.append(Object), so null becomes "null". For
        // example, join("a", 1, null) gives "a1null".
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
