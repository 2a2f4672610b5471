/*
 * Shared UTF-8 charset, the standard library's own instance, for text encoding.
 */
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextCharsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
