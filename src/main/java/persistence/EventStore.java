package persistence;

import eventstore.StoredEvent;
import synchronization.CriticalSection;
import transport.EventInternal;
import transport.TransportContext;

// Where events wait until they are uploaded.
public interface EventStore {
    // Runs a section of work while holding the store's lock, in one database transaction.
    Object runCriticalSection(CriticalSection section);

    StoredEvent persist(TransportContext context, EventInternal event);
}
