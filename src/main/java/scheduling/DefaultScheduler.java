package scheduling;

import backends.TransportBackend;
import persistence.EventStore;
import synchronization.SynchronizationGuard;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

// Stores events for their backend and asks the work scheduler to upload them; the work runs on
// the executor, the storing inside the guard's critical section.
public final class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public final Executor executor;
    public final Map<String, TransportBackend> backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;

    public DefaultScheduler(Executor executor, Map<String, TransportBackend> backendRegistry, WorkScheduler workScheduler,
            EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
