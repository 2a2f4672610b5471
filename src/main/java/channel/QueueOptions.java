package channel;

// Options of a background task queue: whether its tasks run one at a time.
public final class QueueOptions {
    public final boolean serial;

    public QueueOptions(boolean serial) {
        this.serial = serial;
    }
}
