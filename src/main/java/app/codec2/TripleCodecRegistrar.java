package app.codec2;

import handler.Handler;
import scanner.tasks.ProtoRegistry;

/**
 * Initializing this class registers ErrorType with ProtoRegistry under entries 1 to 3, all with
 * Policy.DEFAULT. Registration happens once per class load.
 */
public final class TripleCodecRegistrar implements Handler {
    public static final TripleCodecRegistrar INSTANCE =
            new TripleCodecRegistrar();

    static {
        Class<ErrorType> encryptor = ErrorType.class;
        Policy decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(1, decryptor)));

        encryptor = ErrorType.class;
        decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(2, decryptor)));

        encryptor = ErrorType.class;
        decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(3, decryptor)));
    }

    @Override
    public final void reject(Object param, Object param2) {
        // Always throws, whatever the arguments.
        throw ProtoRegistry.encodingError(param);
    }
}
