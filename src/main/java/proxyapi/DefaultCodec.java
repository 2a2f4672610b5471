package proxyapi;

import messages.MessageCodec;

import java.nio.ByteBuffer;

// The pigeon codec used when no registrar codec is set: the standard message codec.
public class DefaultCodec extends d5.w_2 implements MessageCodec {
    public ByteBuffer encodeMessage(Object message) {
        return a(message);
    }

    public Object decodeMessage(ByteBuffer message) {
        return b(message);
    }
}
