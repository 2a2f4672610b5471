/*
 * Singleton Handler whose class initialisation registers one default-policy EncodedMessage field
 * spec, number 1. handle always throws ProtoRegistry.unsupported's exception.
 */
package app.codec2;

import app.events.Handler;
import scanner.tasks.ProtoRegistry;

public final class ThrowingRegistrar4 implements Handler {

    public static final ThrowingRegistrar4 INSTANCE = new ThrowingRegistrar4();

    static {
        ProtoRegistry.register(ProtoRegistry
                .newRegistration(EncodedMessage.class, new FieldSpec(1, EncodingPolicy.DEFAULT)));
    }

    @Override
    public final void handle(final Object value, final Object output) {
        throw ProtoRegistry.unsupported(value);
    }
}
