package webview.pigeon;

import d5.MessageHost;
import d5.b_2;
import d5.c_2;
import d5.w_2;

import java.nio.ByteBuffer;

// A named pigeon channel: send() passes a message to the other side, setHandler() answers messages from it.
// Messages go through the engine's dispatch; a standard codec turns them into bytes on the way.
public final class MessageChannel {
    public final String name;
    public final Object codec;

    // The messenger is the engine connection; the engine stand-in is reached through MessageHost.
    public MessageChannel(Object messenger, String name, Object codec, Object taskQueue) {
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, b_2 callback) {
        MessageHost.send(this.name, encode(message), callback == null ? null : reply -> callback.m(decode(reply)));
    }

    public void setHandler(c_2 handler) {
        if (handler == null) {
            MessageHost.setHandler(this.name, null);
            return;
        }
        MessageHost.setHandler(this.name, (message, reply) -> handler.d(decode(message), answer -> reply.m(encode(answer))));
    }

    private Object encode(Object value) {
        return this.codec instanceof w_2 ? ((w_2) this.codec).a(value) : value;
    }

    private Object decode(Object value) {
        return this.codec instanceof w_2 && value instanceof ByteBuffer ? ((w_2) this.codec).b((ByteBuffer) value) : value;
    }
}
