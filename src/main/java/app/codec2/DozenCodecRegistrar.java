/*
 * Registers twelve ErrorType entries, numbered 1 through 12 and each with Policy.DEFAULT, with
 * ProtoRegistry when the class is first initialized. It also exposes one shared Handler instance
 * whose reject always throws ProtoRegistry's encoding error.
 */
package app.codec2;

import handler.Handler;
import scanner.tasks.ProtoRegistry;

public final class DozenCodecRegistrar implements Handler {
    /**
     * Built before the static block runs, because static initializers run in source order, so
     * INSTANCE exists before any entry is registered.
     */
    public static final DozenCodecRegistrar INSTANCE =
            new DozenCodecRegistrar();

    static {
        // Each register call gets its own single-entry map from entryMap. The entry number is the
        // only value that differs across the twelve calls.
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

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(8, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(9, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(10, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(11, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(12, Policy.DEFAULT)));
    }

    @Override
    public final void reject(Object text, Object key) {
        // Never returns normally: every call throws the encoding error built from text, and
        // key is unused.
        throw ProtoRegistry.encodingError(text);
    }
}
