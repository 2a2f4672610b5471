package scheduling;

import transport.TransportContext;

// Arranges an upload of a context's stored events; attempt counts the tries so far.
public interface WorkScheduler {
    void schedule(TransportContext context, int attempt);
}
