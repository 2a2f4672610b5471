/*
 * Equality where two nulls match and a null never matches a non-null.
 */
package app.codec2;

public abstract class NullSafeEquals {
    public static boolean equal(Object first, Object second) {
        if (first == second) {
            return true;
        }
        return first != null && first.equals(second);
    }
}
