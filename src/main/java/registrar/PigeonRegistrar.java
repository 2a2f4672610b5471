package registrar;

import messages.BinaryMessenger;
import messages.MessageCodec;

// Registrar of the pigeon proxy APIs: the messenger to the Dart side and the codec of its messages.
public final class PigeonRegistrar implements ApiHolder {
    public final BinaryMessenger messenger;
    private final MessageCodec codec;

    public PigeonRegistrar(BinaryMessenger messenger, MessageCodec codec) {
        this.messenger = messenger;
        this.codec = codec;
    }

    public MessageCodec getCodec() {
        return codec;
    }

    @Override
    public MessageCodec codec() {
        return codec;
    }
}
