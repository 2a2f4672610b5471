package scanner.tasks;

import androidx.camera.core.impl.l0_2;

// Wraps an image reader so the listener sees the wrapper rather than the reader itself.
public final class FrameReaderWrapper implements l0_2 {
    public final l0_2 reader;

    public FrameReaderWrapper(l0_2 reader) {
        this.reader = reader;
    }
}
