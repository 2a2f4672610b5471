package app.codec2;

// Fails with IllegalStateException(message) when an expected state does not hold.
public final class StateChecks {
    private StateChecks() {
    }

    public static void check(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
