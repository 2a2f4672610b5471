package handler.rejection;

import handler.Handler;
import scanner.tasks.ProtoRegistry;

/**
 * Handler whose {@code reject} always throws; loading the class registers
 * its numbered entry with the default mode.
 */
public final class SingleRejector implements Handler {

    /**
     * Shared singleton; the class holds no state, so one instance serves every caller.
     */
    public static final SingleRejector INSTANCE = new SingleRejector();

    @Override
    public final void reject(Object text, Object key) {
        // Only the text goes into the exception; the key is ignored.
        throw ProtoRegistry.createException0(text);
    }

    static {
        ProtoRegistry.register(ProtoRegistry.createRegistration(RegistrationKind.class, new Registration(1, RegistrationMode.DEFAULT)));
    }
}
