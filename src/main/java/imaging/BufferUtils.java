package imaging;

import java.nio.ByteBuffer;

// Readies image buffers for decoding.
public final class BufferUtils {
    public static final BufferUtils INSTANCE = new BufferUtils();

    private BufferUtils() {
    }

    // Moves the buffer back to its start so a decoder reads all of it.
    public static void prepare(ByteBuffer image) {
        image.rewind();
    }
}
