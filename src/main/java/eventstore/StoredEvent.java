package eventstore;

import transport.EventInternal;
import transport.TransportContext;

// An event read back from the store, with its row id and the context it was stored for.
public final class StoredEvent {
    public final long id;
    public final TransportContext context;
    public final EventInternal event;

    public StoredEvent(long id, TransportContext context, EventInternal event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
