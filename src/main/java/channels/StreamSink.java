package channels;

import channel.EventReceiver;
import containers.ValueTriple;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sink of one listen on a stream channel. channel holds the owner: first the stream handler,
 * second an AtomicReference to the channel's current sink, third the StreamChannel.
 */
public final class StreamSink {
    public final AtomicBoolean ended = new AtomicBoolean(false);
    public final ValueTriple channel;
    public final EventReceiver listener;

    public StreamSink(ValueTriple channel, EventReceiver listener) {
        this.channel = channel;
        this.listener = listener;
    }

    // Hands the event to the listener while the sink has not ended and is still the current one.
    public void send(Object event) {
        if (ended.get() || ((AtomicReference) channel.second).get() != this) {
            return;
        }
        listener.success(event);
    }

    public void end() {
        if (ended.getAndSet(true) || ((AtomicReference) channel.second).get() != this) {
            return;
        }
        listener.endOfStream();
    }
}
