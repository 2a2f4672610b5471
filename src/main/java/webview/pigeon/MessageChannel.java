package webview.pigeon;

import d5.MessageHost;
import d5.b_2;
import d5.c_2;

import messages.BinaryMessenger;
import messages.MessageCodec;

import java.nio.ByteBuffer;

// A named pigeon channel: send() passes a message to the other side, setHandler() answers messages from it.
// The codec turns messages into bytes on the way; handlers set here are reached through the engine's dispatch.
public final class MessageChannel {
    public final Object messenger;
    public final String name;
    public final Object codec;

    public MessageChannel(Object messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, b_2 callback) {
        Object encoded = encode(message);
        // Nothing on this side listens: the message goes out through the messenger, to be answered by Dart.
        if (!MessageHost.hasHandler(this.name) && this.messenger instanceof BinaryMessenger && encoded instanceof ByteBuffer) {
            ((BinaryMessenger) this.messenger).send(this.name, (ByteBuffer) encoded);
            return;
        }
        MessageHost.send(this.name, encoded, callback == null ? null : reply -> callback.m(decode(reply)));
    }

    public void setHandler(c_2 handler) {
        if (handler == null) {
            MessageHost.setHandler(this.name, null);
            return;
        }
        MessageHost.setHandler(this.name, (message, reply) -> handler.d(decode(message), answer -> reply.m(encode(answer))));
    }

    private Object encode(Object value) {
        return this.codec instanceof MessageCodec ? ((MessageCodec) this.codec).encodeMessage(value) : value;
    }

    private Object decode(Object value) {
        return this.codec instanceof MessageCodec && value instanceof ByteBuffer ? ((MessageCodec) this.codec).decodeMessage((ByteBuffer) value) : value;
    }
}
