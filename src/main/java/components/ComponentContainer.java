package components;

import java.util.HashMap;

import transport.EventInternal;

/**
 * Two roles: built from an event, it is that event's builder (addMetadata, then build); built
 * around a Firebase component container, get(Class) looks components up in it.
 */
public final class ComponentContainer {
    private final com.google.firebase.components.ComponentContainer components;
    private final EventInternal event;
    private final HashMap<String, String> metadata = new HashMap<>();

    public ComponentContainer(com.google.firebase.components.ComponentContainer components) {
        this.components = components;
        this.event = null;
    }

    public ComponentContainer(EventInternal event) {
        this.components = null;
        this.event = event;
        this.metadata.putAll(event.metadata);
    }

    public Object get(Class type) {
        return components.get(type);
    }

    public ComponentContainer addMetadata(String name, String value) {
        metadata.put(name, value == null ? "" : value);
        return this;
    }

    public EventInternal build() {
        return new EventInternal(event.transportName, event.code, event.payloadEncoding, event.payload,
                event.eventMillis, event.uptimeMillis, metadata);
    }
}
