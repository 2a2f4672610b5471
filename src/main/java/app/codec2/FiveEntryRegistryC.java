/*
 * Singleton Handler that builds five ErrorType property descriptors, tags 1 through 5 with the
 * default policy, once when the class initializes; rethrow never returns.
 */
package app.codec2;

import app.encoding.Handler;
import scanner.tasks.ProtoRegistry;

public final class FiveEntryRegistryC implements Handler {
    public static final FiveEntryRegistryC INSTANCE = new FiveEntryRegistryC();

    @Override
    public final void rethrow(Object value, Object context) {
        // Context is ignored; only value shapes the thrown exception.
        throw ProtoRegistry.unsupported(value);
    }

    static {
        // Runs once, during class initialization, which the first access to INSTANCE triggers.
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(1, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(2, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(3, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(4, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(5, Policy.DEFAULT)));
    }
}
