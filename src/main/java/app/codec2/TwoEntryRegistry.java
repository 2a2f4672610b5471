/*
 * Singleton Handler that builds ErrorType property descriptors for tags 1 and 2 with the default
 * policy when first initialized; rethrow throws ProtoRegistry.unsupported's result for value.
 */
package app.codec2;

import app.encoding.Handler;
import scanner.tasks.ProtoRegistry;

public final class TwoEntryRegistry implements Handler {
    public static final TwoEntryRegistry INSTANCE = new TwoEntryRegistry();

    @Override
    public final void rethrow(Object value, Object context) {
        throw ProtoRegistry.unsupported(value);
    }

    static {
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(1, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(2, Policy.DEFAULT)));
    }
}
