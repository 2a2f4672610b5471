/*
 * A singleton Handler that rejects every call: handle always throws the exception that
 * Registry.unsupported builds for the source. Initializing the class registers four field specs
 * for EncodedMessage, numbered 1 to 4, one more than the three-field handlers.
 */
package app.codec2;

import scanner.tasks.Registry;
import encoders.Handler;

public final class UnsupportedHandlerP1 implements Handler {
    
    public static final UnsupportedHandlerP1 INSTANCE = new UnsupportedHandlerP1();
    static {
        // These registrations run once, when the class is first initialized, after INSTANCE has
        // been created.
        Registry.register(Registry.create(EncodedMessage.class, new FieldSpec(1, EncodingPolicy.DEFAULT)));
        Registry.register(Registry.create(EncodedMessage.class, new FieldSpec(2, EncodingPolicy.DEFAULT)));
        Registry.register(Registry.create(EncodedMessage.class, new FieldSpec(3, EncodingPolicy.DEFAULT)));
        Registry.register(Registry.create(EncodedMessage.class, new FieldSpec(4, EncodingPolicy.DEFAULT)));
    }

    @Override
    public void handle(Object source, Object message) {
        // Throws whatever Registry.unsupported returns; the message argument is never read.
        throw Registry.unsupported(source);
    }
}
