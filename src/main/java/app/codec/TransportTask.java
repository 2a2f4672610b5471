package app.codec;

import transport.EventInternal;
import transport.TransportContext;
import scheduling.DefaultScheduler;
import synchronization.CriticalSection;

// Work run inside the event store's critical section. Kind 2 (DefaultScheduler): stores the event,
// then asks the work scheduler for an upload of its context (attempt 1).
public final class TransportTask implements CriticalSection {
    public final DefaultScheduler scheduler;
    public final TransportContext context;
    public final EventInternal event;
    public final int kind;

    public TransportTask(DefaultScheduler scheduler, TransportContext context, EventInternal event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 2:
                this.scheduler.eventStore.persist(this.context, this.event);
                this.scheduler.workScheduler.schedule(this.context, 1);
                return null;
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
