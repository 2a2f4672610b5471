package backends;

import transport.EventInternal;

// A destination for events; before an event is stored the backend may add its own metadata.
public interface TransportBackend {
    EventInternal decorate(EventInternal event);
}
