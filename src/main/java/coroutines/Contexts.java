package coroutines;

import scheduling.Scheduler;

// The shared schedulers.
public final class Contexts {
    // For CPU work: as many threads as processors, at least two.
    public static final Scheduler DEFAULT = new Scheduler("DefaultDispatcher", Math.max(2, Runtime.getRuntime().availableProcessors()));

    private Contexts() {
    }
}
