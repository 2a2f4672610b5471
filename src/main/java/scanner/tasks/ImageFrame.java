package scanner.tasks;

import java.nio.ByteBuffer;

// A camera image: its size, its pixel planes, and close() to hand it back.
public interface ImageFrame extends AutoCloseable {
    int width();

    int height();

    Plane[] planes();

    @Override
    void close();

    // One plane of pixels with its row and pixel strides.
    interface Plane {
        ByteBuffer buffer();

        int rowStride();

        int pixelStride();
    }
}
