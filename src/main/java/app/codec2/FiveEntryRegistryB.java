/*
 * Singleton Handler that, on class initialization, builds ErrorType property descriptors for tags
 * 1, 2, 4, 5 and 6 with the default policy; rethrow never returns normally.
 */
package app.codec2;

import app.encoding.Handler;
import scanner.tasks.ProtoRegistry;

public final class FiveEntryRegistryB implements Handler {
    public static final FiveEntryRegistryB INSTANCE = new FiveEntryRegistryB();

    @Override
    public final void rethrow(Object value, Object context) {
        // Throws whatever ProtoRegistry.unsupported builds from value and ignores context, so
        // control never comes back to the caller.
        throw ProtoRegistry.unsupported(value);
    }

    // Tag 3 is not registered here.
    static {
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(1, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(2, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(4, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(5, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(6, Policy.DEFAULT)));
    }
}
