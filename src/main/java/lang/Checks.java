/*
 * Static null helpers: one throws a NullPointerException naming the null parameter, the other
 * compares two values that may be null.
 */
package lang;

// Null-safe checks and comparisons.
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal; otherwise the first value's equals decides.
        return first == null ? second == null : first.equals(second);
    }
}
