/*
 * Singleton Handler whose class initializer builds three ErrorType property descriptors, tags 1 to
 * 3 with the default policy, and whose rethrow never returns normally, throwing what
 * ProtoRegistry.unsupported creates from value.
 */
package app.codec2;

import app.encoding.Handler;
import scanner.tasks.ProtoRegistry;

public final class ThreeEntryRegistry implements Handler {
    public static final ThreeEntryRegistry INSTANCE = new ThreeEntryRegistry();

    @Override
    public final void rethrow(Object value, Object context) {
        throw ProtoRegistry.unsupported(value);
    }

    static {
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(1, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(2, Policy.DEFAULT)));
        ProtoRegistry.buildDescriptor(ProtoRegistry.createProperty(ErrorType.class, new RegistrationEntry(3, Policy.DEFAULT)));
    }
}
