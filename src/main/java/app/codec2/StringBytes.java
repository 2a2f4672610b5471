/*
 * Turns a string into an EncodedString of its bytes in TextCharsets.CHARSET and keeps the original
 * string on the result.
 */
package app.codec2;

import runtime.Checks;
import text.TextCharsets;
import bytestring.EncodedString;

public abstract class StringBytes {
    public static EncodedString fromString(String string) {
        byte[] bytes = string.getBytes(TextCharsets.CHARSET);
        // Fails with the given message if getBytes returned null.
        Checks.checkNotNullFor(bytes, "this as java.lang.String).getBytes(charset)");
        EncodedString encodedString = new EncodedString(bytes);
        encodedString.source = string;
        return encodedString;
    }
}
