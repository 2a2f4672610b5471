package channel;

import java.nio.ByteBuffer;

// Receives the binary reply to a message sent on a channel; null means no reply.
public interface ReplyCallback {
    void reply(ByteBuffer reply);
}
