/*
 * Provides one shared handler that refuses every input by throwing the exception built from its
 * text; class initialization also registers six numbered entries, one through six, each with the
 * default mode.
 */
package handler.rejection;

import handler.Handler;
import scanner.tasks.ProtoRegistry;

/**
 * Handler whose {@code reject} always throws; loading the class registers
 * its numbered entries with the default mode.
 */
public final class SextetRejector implements Handler {

    /**
     * Created before the static block below runs, because static initializers execute in source
     * order.
     */
    public static final SextetRejector INSTANCE = new SextetRejector();

    @Override
    public final void reject(Object text, Object key) {
        // The key argument is not used; only text reaches the exception factory.
        throw ProtoRegistry.createException0(text);
    }

    static {
        ProtoRegistry.register(ProtoRegistry.createRegistration(RegistrationKind.class, new Registration(1, RegistrationMode.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.createRegistration(RegistrationKind.class, new Registration(2, RegistrationMode.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.createRegistration(RegistrationKind.class, new Registration(3, RegistrationMode.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.createRegistration(RegistrationKind.class, new Registration(4, RegistrationMode.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.createRegistration(RegistrationKind.class, new Registration(5, RegistrationMode.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.createRegistration(RegistrationKind.class, new Registration(6, RegistrationMode.DEFAULT)));
    }
}
