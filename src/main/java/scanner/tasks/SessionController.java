package scanner.tasks;

import java.util.concurrent.atomic.AtomicReference;

// Holds the session type asked for next and reconfigures the session to it.
public final class SessionController {
    public final AtomicReference<Integer> pendingSessionType = new AtomicReference<>();
    private final AtomicReference<Integer> current = new AtomicReference<>(0);
    private final Runnable reconfigureAction;

    public SessionController(Runnable reconfigureAction) {
        this.reconfigureAction = reconfigureAction;
    }

    public Integer currentSessionType() {
        return current.get();
    }

    public void requestSessionType(int type) {
        pendingSessionType.set(type);
    }

    // Switches to the requested type and lets the owner rebuild the session.
    public void reconfigure() {
        Integer requested = pendingSessionType.get();
        if (requested != null) {
            current.set(requested);
        }
        reconfigureAction.run();
    }
}
