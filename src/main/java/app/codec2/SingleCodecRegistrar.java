package app.codec2;

import handler.Handler;
import scanner.tasks.ProtoRegistry;

/**
 * Initializing this class registers ErrorType under entry 1 with Policy.DEFAULT. reject always
 * throws.
 */
public final class SingleCodecRegistrar implements Handler {
    public static final SingleCodecRegistrar INSTANCE = new SingleCodecRegistrar();

    static {
        Class<ErrorType> key = ErrorType.class;
        Policy shift = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(key, new RegistrationEntry(1, shift)));
    }

    @Override
    public final void reject(Object param, Object param2) {
        throw ProtoRegistry.encodingError(param);
    }
}
