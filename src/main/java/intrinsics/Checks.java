/*
 * Throws a NullPointerException naming the parameter when a required argument is null; the class
 * cannot be instantiated.
 */
package intrinsics;

// Parameter null checks.
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
