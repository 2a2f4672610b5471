package app.codec2;

import handler.Handler;
import scanner.tasks.ProtoRegistry;

/**
 * Initializing this class registers ErrorType with ProtoRegistry twelve times, under entries 1 to
 * 12 in numeric order, each with Policy.DEFAULT. It runs once per class load, triggered by the
 * first access to INSTANCE. Each entry is a separate register call, so a failure partway through
 * leaves the earlier entries registered.
 */
public final class DozenCodecRegistrar implements Handler {
    public static final DozenCodecRegistrar INSTANCE =
            new DozenCodecRegistrar();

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

        encryptor = ErrorType.class;
        decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(4, decryptor)));

        encryptor = ErrorType.class;
        decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(5, decryptor)));

        encryptor = ErrorType.class;
        decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(6, decryptor)));

        encryptor = ErrorType.class;
        decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(7, decryptor)));

        encryptor = ErrorType.class;
        decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(8, decryptor)));

        encryptor = ErrorType.class;
        decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(9, decryptor)));

        encryptor = ErrorType.class;
        decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(10, decryptor)));

        encryptor = ErrorType.class;
        decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(11, decryptor)));

        encryptor = ErrorType.class;
        decryptor = Policy.DEFAULT;
        ProtoRegistry.register(ProtoRegistry.entryMap(encryptor,
                new RegistrationEntry(12, decryptor)));
    }

    @Override
    public final void reject(Object param, Object param2) {
        // Never returns normally: every call throws the encoding error built from param, and
        // param2 is unused.
        throw ProtoRegistry.encodingError(param);
    }
}
