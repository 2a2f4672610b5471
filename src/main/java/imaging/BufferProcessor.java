package imaging;

import decode.DecodeOptions;

import java.nio.ByteBuffer;

// Takes an image buffer and its decode options.
public interface BufferProcessor {
    void process(ByteBuffer image, DecodeOptions metadata);
}
