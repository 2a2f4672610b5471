/*
 * A singleton Handler that rejects every call by throwing what Registry.unsupported builds for the
 * source. Initializing the class registers two field specs for EncodedMessage, numbered 1 and 2.
 */
package app.codec2;

import scanner.tasks.Registry;
import encoders.Handler;

public final class UnsupportedHandlerO4 implements Handler {
    
    public static final UnsupportedHandlerO4 INSTANCE = new UnsupportedHandlerO4();
    static {
        // Runs once, at class initialization, after INSTANCE has been created.
        Registry.register(Registry.create(EncodedMessage.class, new FieldSpec(1, EncodingPolicy.DEFAULT)));
        Registry.register(Registry.create(EncodedMessage.class, new FieldSpec(2, EncodingPolicy.DEFAULT)));
    }

    @Override
    public void handle(Object source, Object message) {
        // The message argument is never read.
        throw Registry.unsupported(source);
    }
}
