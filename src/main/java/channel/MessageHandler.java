package channel;

import java.nio.ByteBuffer;

// Handles the binary messages that arrive on one channel name and replies through the callback.
public interface MessageHandler {
    void onMessage(ByteBuffer message, ReplyCallback reply);
}
