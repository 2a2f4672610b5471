package scanner.tasks;

import androidx.camera.core.impl.l0_2;

// Presents another image reader to image-available listeners.
public final class ImageReaderAdapter implements l0_2 {
    public final l0_2 reader;

    public ImageReaderAdapter(l0_2 reader) {
        this.reader = reader;
    }
}
