package scanner.tasks;

// A captured image that must be closed by whoever ends up owning it.
public interface CapturedImage extends AutoCloseable {
    @Override
    void close();
}
