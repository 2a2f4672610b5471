/*
 * add returns an EncoderContext, so calls can be chained.
 */
package encoding;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(Descriptor descriptor, Object value) throws IOException;
}
