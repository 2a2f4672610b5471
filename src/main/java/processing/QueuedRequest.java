package processing;

import concurrent.Completer;

// A snapshot waiting for the next frame: JPEG quality, rotation, and the completer to finish.
public final class QueuedRequest {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final Completer completer;

    public QueuedRequest(int jpegQuality, int rotationDegrees, Completer completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }
}
