package app.codec2;

import java.io.Closeable;

public final class StreamCloser {
    private StreamCloser() {
    }

    // Closes the stream after a failure; an error from close is attached to the original failure.
    public static void closeSuppressing(Closeable stream, Throwable failure) {
        try {
            stream.close();
        } catch (Throwable closeError) {
            if (failure != null && failure != closeError) {
                failure.addSuppressed(closeError);
            }
        }
    }
}
