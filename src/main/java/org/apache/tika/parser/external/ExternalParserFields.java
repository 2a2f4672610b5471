package org.apache.tika.parser.external;

import org.apache.tika.metadata.Metadata;

import java.io.InputStream;
import java.lang.reflect.Method;

// Runs the metadata extraction that an ExternalParser keeps private, for code outside its class.
public final class ExternalParserFields {
    public static void extractMetadata(ExternalParser parser, InputStream stream, Metadata metadata) {
        try {
            Method method = ExternalParser.class.getDeclaredMethod("extractMetadata", InputStream.class, Metadata.class);
            method.setAccessible(true);
            method.invoke(parser, stream, metadata);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
