/*
 * Registers three ErrorType entries, numbered 1 to 3 with Policy.DEFAULT, during class
 * initialization, and exposes a shared Handler instance.
 */
package app.codec2;

import handler.Handler;
import scanner.tasks.ProtoRegistry;

public final class TripleCodecRegistrar implements Handler {
    public static final TripleCodecRegistrar INSTANCE =
            new TripleCodecRegistrar();

    static {
        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(1, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(2, Policy.DEFAULT)));

        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class,
                new RegistrationEntry(3, Policy.DEFAULT)));
    }

    @Override
    public final void reject(Object text, Object key) {
        // Never returns normally; key is not used.
        throw ProtoRegistry.encodingError(text);
    }
}
