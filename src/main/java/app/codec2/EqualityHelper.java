/*
 * Equality test in which two nulls match and a null never matches a non-null value.
 */
package app.codec2;

public final class EqualityHelper {
    private EqualityHelper() {
    }

    // Null-safe equality.
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
