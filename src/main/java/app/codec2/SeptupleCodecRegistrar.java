/*
 * Registers seven ErrorType entries, numbered 1 through 7 and each with Policy.DEFAULT, with
 * ProtoRegistry during class initialization. It also provides a shared Handler instance whose
 * reject always throws the encoding error.
 */
package app.codec2;

import handler.Handler;
import scanner.tasks.ProtoRegistry;

public final class SeptupleCodecRegistrar implements Handler {
    /**
     * Initialized before the static block, since static initializers run top to bottom.
     */
    public static final SeptupleCodecRegistrar INSTANCE =
            new SeptupleCodecRegistrar();

    static {
        // One register call per entry number, each with a fresh single-entry map.
        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(1, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(2, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(3, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(4, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(5, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(6, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(7, Policy.DEFAULT)));
    }

    @Override
    public final void reject(Object text, Object key) {
        // Never returns normally; every call throws the encoding error built from text, and
        // key is ignored.
        throw ProtoRegistry.encodingError(text);
    }
}
