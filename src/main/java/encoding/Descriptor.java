/*
 * Named descriptor holding a property map keyed by class; only the name has a getter.
 */
package encoding;

import java.util.Map;

public final class Descriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    public Descriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }
}
