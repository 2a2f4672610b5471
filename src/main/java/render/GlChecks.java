package render;

import java.util.concurrent.atomic.AtomicBoolean;

// State checks of a GL renderer.
public final class GlChecks {
    private GlChecks() {
    }

    // Fails unless the renderer's initialised flag has the expected value.
    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    // Fails unless called on the renderer's GL thread.
    public static void checkGlThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
