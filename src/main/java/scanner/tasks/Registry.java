package scanner.tasks;

import java.util.Map;

// The registry calls that the unsupported-value handlers make, backed by ProtoRegistry.
public final class Registry {
    private Registry() {
    }

    public static Object register(Object entry) {
        return ProtoRegistry.register(entry);
    }

    public static Map<Class<?>, Object> create(Class<?> type, Object spec) {
        return ProtoRegistry.mapOf(type, spec);
    }

    public static UnsupportedOperationException unsupported(Object value) {
        return ProtoRegistry.unsupported(value);
    }
}
