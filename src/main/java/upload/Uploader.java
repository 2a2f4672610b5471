package upload;

import persistence.EventStore;

// Sends stored events to their backends; events and client health counts live in these stores.
public final class Uploader {
    public final EventStore eventStore;
    public final EventStore healthStore;

    public Uploader(EventStore eventStore, EventStore healthStore) {
        this.eventStore = eventStore;
        this.healthStore = healthStore;
    }
}
