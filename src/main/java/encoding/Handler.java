/*
 * Encodes one value into a given context; may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface Handler {
    void encode(Object value, Object context) throws IOException;
}
