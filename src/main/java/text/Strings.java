/*
 * Null and zero-length sequences count as empty, while whitespace-only text does not.
 */
package text;

public final class Strings {
    public static boolean isEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }
}
