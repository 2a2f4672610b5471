package scanner.tasks;

import java.util.ArrayList;
import java.util.List;

// The callbacks of one capture session; close() releases each of them once.
public final class CaptureCallbacks implements AutoCloseable {
    public final List<AutoCloseable> callbacks = new ArrayList<>();
    private boolean closed;

    @Override
    public void close() {
        List<AutoCloseable> toClose;
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            toClose = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (AutoCloseable callback : toClose) {
            try {
                callback.close();
            } catch (Exception e) {
                // one failing callback must not keep the others open
            }
        }
    }
}
