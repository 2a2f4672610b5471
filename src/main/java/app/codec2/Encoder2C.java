/*
 * Singleton Handler that throws the ProtoRegistry.unsupported exception for every value passed to
 * encode. Its static initializer registers EncodedMessage field specs numbered 1 and 2 with the
 * default policy.
 */
package app.codec2;

import scanner.tasks.ProtoRegistry;
import encoding.Handler;

public final class Encoder2C implements Handler {
    public static final Encoder2C INSTANCE = new Encoder2C();

    @Override
    public final void encode(Object value, Object context) {
        throw ProtoRegistry.unsupported(value);
    }

    static {
        ProtoRegistry.register(ProtoRegistry.mapOf(EncodedMessage.class, new FieldSpec(1, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.mapOf(EncodedMessage.class, new FieldSpec(2, EncodingPolicy.DEFAULT)));
    }
}
