package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import components.ComponentContainer;

// One event as stored and sent: its transport, payload, times, optional code and metadata.
public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final String payloadEncoding;
    public final byte[] payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, Integer code, String payloadEncoding, byte[] payload,
            long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        if (payload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        this.transportName = transportName;
        this.code = code;
        this.payloadEncoding = payloadEncoding;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    // A builder holding a copy of this event, so metadata can be added before building a new one.
    public ComponentContainer toBuilder() {
        return new ComponentContainer(this);
    }
}
