/*
 * Singleton Handler whose handle always throws the exception ProtoRegistry.unsupported builds for
 * the value.
 */
package app.codec2;

import app.events.Handler;
import scanner.tasks.ProtoRegistry;

public final class ThrowingRegistrar1 implements Handler {

    public static final ThrowingRegistrar1 INSTANCE = new ThrowingRegistrar1();

    static {
        // Runs once, on first class initialisation (for example, the first access to INSTANCE). It
        // registers four field specs, numbered 1 to 4 with the default policy, for EncodedMessage.
        ProtoRegistry.register(ProtoRegistry
                .newRegistration(EncodedMessage.class, new FieldSpec(1, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry
                .newRegistration(EncodedMessage.class, new FieldSpec(2, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry
                .newRegistration(EncodedMessage.class, new FieldSpec(3, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry
                .newRegistration(EncodedMessage.class, new FieldSpec(4, EncodingPolicy.DEFAULT)));
    }

    @Override
    public final void handle(final Object value, final Object output) {
        throw ProtoRegistry.unsupported(value);
    }
}
