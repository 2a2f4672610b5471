/*
 * Singleton Handler registering one ErrorType property, tag 1 with the default policy, when its
 * class initializes; rethrow never returns, throwing ProtoRegistry.unsupported's result.
 */
package app.codec2;

import app.encoding.Handler;
import scanner.tasks.ProtoRegistry;

public final class SingleEntryRegistryB implements Handler {
    public static final SingleEntryRegistryB INSTANCE = new SingleEntryRegistryB();

    @Override
    public final void rethrow(Object value, Object context) {
        throw ProtoRegistry.unsupported(value);
    }

    static {
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(1, Policy.DEFAULT)));
    }
}
