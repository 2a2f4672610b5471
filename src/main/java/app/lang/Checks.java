/*
 * Static argument helpers: a null check whose message names the value, and null-tolerant equality.
 */
package app.lang;

import java.util.Objects;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls count as equal; a null against a non-null does not.
        return Objects.equals(a, b);
    }
}
