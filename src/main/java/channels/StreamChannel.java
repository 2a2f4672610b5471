package channels;

// An event channel: its name, the messenger that carries it and the codec of its envelopes.
public final class StreamChannel {
    public final ChannelMessenger messenger;
    public final String name;
    public final EnvelopeCodec codec;

    public StreamChannel(ChannelMessenger messenger, String name, EnvelopeCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}
