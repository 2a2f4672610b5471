/*
 * Registers one ErrorType entry, number 1 with Policy.DEFAULT, at class initialization, and offers
 * a shared Handler whose reject always throws.
 */
package app.codec2;

import handler.Handler;
import scanner.tasks.ProtoRegistry;

public final class SingleCodecRegistrar implements Handler {
    public static final SingleCodecRegistrar INSTANCE = new SingleCodecRegistrar();

    static {
        ProtoRegistry.register(ProtoRegistry.entryMap(ErrorType.class, new RegistrationEntry(1, Policy.DEFAULT)));
    }

    @Override
    public final void reject(Object text, Object key) {
        throw ProtoRegistry.encodingError(text);
    }
}
