// Stand-in for the webview_flutter_android plug-in's instance manager: keeps each instance under its identifier.
package n5;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public final class c_2 {
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final e_2 registrar;

    public c_2(e_2 registrar) {
        this.registrar = registrar;
    }

    // Adds an instance created by Dart under the identifier Dart chose.
    public synchronized void a(long identifier, Object instance) {
        if (identifier < 0) {
            throw new IllegalArgumentException("Identifier must be >= 0: " + identifier);
        }
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        }
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    public synchronized Object b(long identifier) {
        return instances.get(identifier);
    }

    // Drops the instance and asks Dart to drop its strong reference too.
    public void c(long identifier) {
        synchronized (this) {
            Object instance = instances.remove(identifier);
            if (instance == null) {
                return;
            }
            identifiers.remove(instance);
        }
        registrar.b(identifier);
    }
}
