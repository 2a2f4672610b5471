/*
 * Throws the matching standard exception with the given message when a null, state or argument
 * check fails. checkState and checkArgument take the message first and the condition second, the
 * reverse of checkNotNull's reference-then-message order.
 */
package app.codec2;

public abstract class Preconditions {
    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
