/*
 * Singleton Handler whose class initializer builds ErrorType property descriptors under five
 * registration entries with the default policy, and whose rethrow never returns normally.
 */
package app.codec2;

import app.encoding.Handler;
import scanner.tasks.ProtoRegistry;

public final class FiveEntryRegistryA implements Handler {
    public static final FiveEntryRegistryA INSTANCE = new FiveEntryRegistryA();

    @Override
    public final void rethrow(Object value, Object context) {
        // The context argument is not consulted; the exception thrown depends only on what
        // ProtoRegistry.unsupported builds from value.
        throw ProtoRegistry.unsupported(value);
    }

    // Registers the field properties for tags 1 to 5.
    static {
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(1, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(2, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(3, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(4, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(5, Policy.DEFAULT)));
    }
}
