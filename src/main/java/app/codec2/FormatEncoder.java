/*
 * Handler that writes a Payload's data into an EncoderContext under the descriptor named format,
 * which is tagged as EncodedMessage field 1. The descriptor is built once at class load and shared
 * by every call, as is the singleton INSTANCE.
 */
package app.codec2;

import encoding.Descriptor;
import encoding.EncoderContext;
import encoding.Handler;
import java.io.IOException;
import scanner.tasks.ProtoRegistry;

public final class FormatEncoder implements Handler {
    public static final FormatEncoder INSTANCE = new FormatEncoder();

    public static final Descriptor FORMAT_DESCRIPTOR = new Descriptor(
            "format",
            ProtoRegistry.annotations(
                    ProtoRegistry.mapOf(
                            EncodedMessage.class,
                            new FieldSpec(
                                    1,
                                    EncodingPolicy.DEFAULT))));

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both arguments are cast without checks, so a value that is not a Payload, or a context
        // that is not an EncoderContext, throws ClassCastException.
        Payload payload = (Payload) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(FORMAT_DESCRIPTOR, payload.data);
    }
}
