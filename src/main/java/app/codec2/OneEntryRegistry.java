/*
 * Singleton Handler that builds one ErrorType property descriptor, tag 1 with the default policy,
 * when the class initializes; rethrow always throws ProtoRegistry.unsupported's result.
 */
package app.codec2;

import app.encoding.Handler;
import scanner.tasks.ProtoRegistry;

public final class OneEntryRegistry implements Handler {
    public static final OneEntryRegistry INSTANCE = new OneEntryRegistry();

    @Override
    public final void rethrow(Object value, Object context) {
        throw ProtoRegistry.unsupported(value);
    }

    static {
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(1, Policy.DEFAULT)));
    }
}
