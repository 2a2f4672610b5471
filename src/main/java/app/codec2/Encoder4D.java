/*
 * Singleton Handler whose only operation, encode, always throws the exception built by
 * ProtoRegistry.unsupported. Class loading triggers four registrations with ProtoRegistry, for
 * EncodedMessage field specs 1 through 4 under the default encoding policy.
 */
package app.codec2;

import scanner.tasks.ProtoRegistry;
import encoding.Handler;

public final class Encoder4D implements Handler {
    public static final Encoder4D INSTANCE = new Encoder4D();

    @Override
    public final void encode(Object value, Object context) {
        throw ProtoRegistry.unsupported(value);
    }

    static {
        ProtoRegistry.register(ProtoRegistry.mapOf(EncodedMessage.class, new FieldSpec(1, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.mapOf(EncodedMessage.class, new FieldSpec(2, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.mapOf(EncodedMessage.class, new FieldSpec(3, EncodingPolicy.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.mapOf(EncodedMessage.class, new FieldSpec(4, EncodingPolicy.DEFAULT)));
    }
}
