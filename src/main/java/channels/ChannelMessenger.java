package channels;

import messages.BinaryMessenger;

import java.nio.ByteBuffer;

// Sends encoded channel messages to the host through its binary messenger.
public final class ChannelMessenger {
    public final BinaryMessenger messenger;

    public ChannelMessenger(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void send(String channel, ByteBuffer message) {
        messenger.send(channel, message);
    }
}
