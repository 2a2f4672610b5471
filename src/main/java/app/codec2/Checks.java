/*
 * Precondition checks that take the message first and the condition second. A false condition
 * throws IllegalArgumentException or IllegalStateException carrying that message.
 */
package app.codec2;

public final class Checks {
    private Checks() {
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
