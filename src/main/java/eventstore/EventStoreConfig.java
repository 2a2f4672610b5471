package eventstore;

// Limits of the event store; loadBatchSize caps how many events one load returns.
public final class EventStoreConfig {
    public final int loadBatchSize;

    public EventStoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
