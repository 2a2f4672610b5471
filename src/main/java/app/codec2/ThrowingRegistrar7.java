/*
 * Singleton Handler whose handle always throws the exception ProtoRegistry.unsupported builds for
 * the value.
 */
package app.codec2;

import app.events.Handler;
import scanner.tasks.ProtoRegistry;

public final class ThrowingRegistrar7 implements Handler {

    public static final ThrowingRegistrar7 INSTANCE = new ThrowingRegistrar7();

    static {
        // Runs once, when the class is first initialised (for example, on the first access to
        // INSTANCE). It registers six EncodedMessage field specs, numbered 1 through 6, each with
        // the default encoding policy, in that order.
        ProtoRegistry.register(ProtoRegistry
                .newRegistration(EncodedMessage.class, new FieldSpec(1, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry
                .newRegistration(EncodedMessage.class, new FieldSpec(2, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry
                .newRegistration(EncodedMessage.class, new FieldSpec(3, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry
                .newRegistration(EncodedMessage.class, new FieldSpec(4, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry
                .newRegistration(EncodedMessage.class, new FieldSpec(5, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry
                .newRegistration(EncodedMessage.class, new FieldSpec(6, EncodingPolicy.DEFAULT)));
    }

    @Override
    public final void handle(final Object value, final Object output) {
        throw ProtoRegistry.unsupported(value);
    }
}
