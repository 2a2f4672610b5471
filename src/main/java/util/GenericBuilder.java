package util;

import scheduling.Priority;
import transport.TransportContext;

// Collects the parts of a TransportContext (backend name, extras, priority); value holds a built
// object when the builder is kept for later use.
public final class GenericBuilder {
    public String backendName;
    public byte[] extras;
    public Priority priority;
    public Object value;

    public GenericBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public TransportContext build() {
        String missing = "";
        if (backendName == null) {
            missing = " backendName";
        }
        if (priority == null) {
            missing = missing + " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TransportContext(backendName, extras, priority);
    }
}
