/*
 * Null check that throws NullPointerException naming the argument, such as "id must not be null".
 */
package app.checks;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
