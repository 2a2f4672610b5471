/*
 * Static guards that throw NullPointerException on a null value. The parameter form names the
 * parameter in its message, and the plain form throws with no message.
 */
package util;

// Null checks on parameters and values.
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
