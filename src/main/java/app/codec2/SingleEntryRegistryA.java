/*
 * Singleton Handler that builds a single ErrorType property descriptor, tag 1 with the default
 * policy, at class initialization; rethrow throws the exception ProtoRegistry.unsupported gives.
 */
package app.codec2;

import app.encoding.Handler;
import scanner.tasks.ProtoRegistry;

public final class SingleEntryRegistryA implements Handler {
    public static final SingleEntryRegistryA INSTANCE = new SingleEntryRegistryA();

    @Override
    public final void rethrow(Object value, Object context) {
        throw ProtoRegistry.unsupported(value);
    }

    static {
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(1, Policy.DEFAULT)));
    }
}
