package scanner.tasks;

// A running scan session; close() stops it once.
public final class ScanSession implements AutoCloseable {
    public volatile boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
