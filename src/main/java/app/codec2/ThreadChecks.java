package app.codec2;

// Guards for code that must run on the main thread.
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkMainThread() {
        StateChecks.check("Not in application's main thread", Threads.isMainThread());
    }
}
