// Stand-in for Play services' obfuscated Preconditions: h(message, expression) checks a state.
package n2;

public final class y_2 {
    private y_2() {
    }

    public static void h(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
