package channels;

import channel.EventReceiver;
import containers.ValueTriple;

import java.util.concurrent.atomic.AtomicReference;

// An event channel: its name, the messenger that carries it and the codec of its envelopes.
public final class StreamChannel {
    public final ChannelMessenger messenger;
    public final String name;
    public final EnvelopeCodec codec;
    public final AtomicReference<StreamSink> currentSink = new AtomicReference<>();

    public StreamChannel(ChannelMessenger messenger, String name, EnvelopeCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    // Starts a listen for the handler: the new sink becomes the current one and sends its events
    // to the host as encoded envelopes on this channel's name.
    public StreamSink listen(Object handler) {
        EventReceiver toHost = new EventReceiver() {
            @Override
            public void success(Object event) {
                messenger.send(name, codec.encodeSuccess(event));
            }

            @Override
            public void error(String code, String message, Object details) {
                messenger.send(name, codec.encodeError(code, message, details));
            }

            @Override
            public void endOfStream() {
                messenger.send(name, null);
            }
        };
        StreamSink sink = new StreamSink(new ValueTriple(handler, currentSink, this), toHost);
        currentSink.set(sink);
        return sink;
    }
}
