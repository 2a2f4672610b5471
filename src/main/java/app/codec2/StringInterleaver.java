/*
 * Merges two strings by alternating their characters, starting with first.
 */
package app.codec2;

public abstract class StringInterleaver {
    public static String interleave(String first, String second) {
        // first must have the same length as second or be exactly one longer.
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        // Example: first "abc" and second "de" give a,d at index 0, b,e at index 1, then only c
        // because second is used up, so "adbec".
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int index = 0; index < first.length(); index++) {
            sb.append(first.charAt(index));
            if (second.length() > index) {
                sb.append(second.charAt(index));
            }
        }
        return sb.toString();
    }
}
