package app.codec2;

import handler.Handler;
import scanner.tasks.ProtoRegistry;

/**
 * Initializing this class registers ErrorType with ProtoRegistry seven times, under entries 1 to
 * 7, each with Policy.DEFAULT. The registrations run in numeric order, once per class load, and
 * are triggered by the first access to INSTANCE.
 */
public final class SeptupleCodecRegistrar implements Handler {
    public static final SeptupleCodecRegistrar INSTANCE =
            new SeptupleCodecRegistrar();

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
    }

    @Override
    public final void reject(Object param, Object param2) {
        // Never returns normally; every call throws the encoding error built from param, and
        // param2 is ignored.
        throw ProtoRegistry.encodingError(param);
    }
}
