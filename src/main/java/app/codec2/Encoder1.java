/*
 * Singleton Handler whose encode always throws the exception built by ProtoRegistry.unsupported.
 * Loading the class registers one EncodedMessage field spec, number 1.
 */
package app.codec2;

import scanner.tasks.ProtoRegistry;
import encoding.Handler;

public final class Encoder1 implements Handler {
    public static final Encoder1 INSTANCE = new Encoder1();

    @Override
    public final void encode(Object value, Object context) {
        throw ProtoRegistry.unsupported(value);
    }

    static {
        ProtoRegistry.register(ProtoRegistry.mapOf(EncodedMessage.class, new FieldSpec(1, EncodingPolicy.DEFAULT)));
    }
}
