/*
 * Writes JSON through android.util.JsonWriter by recursion. add(Descriptor, value) writes a member
 * name and delegates to add(Object), which descends into arrays, collections and maps. For other
 * objects it calls an encoder with this context, and that encoder adds its fields back through
 * add(Descriptor, value). Value encoders are tried before object encoders, and both maps are keyed
 * by exact runtime class.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

import encoding.Descriptor;
import encoding.EncoderContext;
import encoding.Handler;

/**
 * Writes objects as JSON. Numbers, booleans, strings, enums (by name), byte arrays (base64),
 * arrays, collections and maps are written directly; other objects go to the value encoder of
 * their class, else to the object encoder of their class (or the default one), whose fields
 * become the members of a JSON object.
 */
public final class JsonEncoderContext implements EncoderContext {
    public final JsonWriter writer;
    private final Map encoders;
    private final Map valueEncoders;
    private final Handler defaultEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer out, Map encoders, Map valueEncoders, Handler defaultEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(out);
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public EncoderContext add(Descriptor descriptor, Object value) throws IOException {
        // When ignoreNullValues is set, a null member is dropped entirely, name included;
        // otherwise it is written as JSON null.
        if (value == null && ignoreNullValues) {
            return this;
        }
        writer.name(descriptor.getName());
        return add(value);
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof Enum) {
            writer.value(((Enum) value).name());
        } else if (value instanceof byte[]) {
            // NO_WRAP keeps the base64 text on one line; the bytes {1, 2, 3} give "AQID".
            writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Object[]) {
            writer.beginArray();
            for (Object element : (Object[]) value) {
                add(element);
            }
            writer.endArray();
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object element : (Collection) value) {
                add(element);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                Object key = ((Map.Entry) entry).getKey();
                Object item = ((Map.Entry) entry).getValue();
                if (item == null && ignoreNullValues) {
                    continue;
                }
                // Keys become strings through String.valueOf, so a null key is written as "null".
                writer.name(String.valueOf(key));
                add(item);
            }
            writer.endObject();
        } else {
            // The lookup uses the exact class, so a subclass of a registered type does not match.
            Handler valueEncoder = (Handler) valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                // A value encoder writes exactly one value through add(Object).
                valueEncoder.encode(value, this);
                return this;
            }
            Handler encoder = (Handler) encoders.get(value.getClass());
            if (encoder == null) {
                encoder = defaultEncoder;
            }
            if (encoder == null) {
                throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            // The object encoder writes only members; the enclosing braces come from here.
            writer.beginObject();
            encoder.encode(value, this);
            writer.endObject();
        }
        return this;
    }

    // Ends the output; the caller flushes the writer.
    public void finish() throws IOException {
        // Flushes the JsonWriter and with it the underlying Writer, without closing either.
        writer.flush();
    }
}
