package handler.rejection;

import handler.Handler;
import scanner.tasks.ProtoRegistry;

/**
 * Handler whose {@code reject} always throws; loading the class registers
 * its numbered entries with the default mode.
 */
public final class ThreeStepRejector implements Handler {

    /**
     * Shared singleton; the class holds no state, so one instance serves every caller.
     */
    public static final ThreeStepRejector INSTANCE = new ThreeStepRejector();

    @Override
    public final void reject(Object text, Object key) {
        // Only the text goes into the exception; the key is ignored.
        throw ProtoRegistry.createException0(text);
    }

    static {
        // Entries 1 to 3 are registered in order, once, when the class is first loaded.
        ProtoRegistry.register(ProtoRegistry.createRegistration(RegistrationKind.class, new Registration(1, RegistrationMode.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.createRegistration(RegistrationKind.class, new Registration(2, RegistrationMode.DEFAULT)));
        ProtoRegistry.register(ProtoRegistry.createRegistration(RegistrationKind.class, new Registration(3, RegistrationMode.DEFAULT)));
    }
}
