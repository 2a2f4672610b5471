package gl;

import java.util.concurrent.atomic.AtomicBoolean;

// State checks of a GL renderer.
public final class GlChecks {
    private GlChecks() {
    }

    // Fails unless the renderer's initialised flag has the expected value.
    public static void checkFlag(AtomicBoolean initState, boolean expected) {
        render.GlChecks.checkInitialized(initState, expected);
    }

    // Fails unless called on the renderer's GL thread.
    public static void checkThread(Thread glThread) {
        render.GlChecks.checkGlThread(glThread);
    }
}
