/*
 * Converts replies to bytes and back. encodeSuccess and encodeError write a flag byte and tagged
 * values into a growing byte stream, then copy it into a direct buffer ready to read.
 * decodeEnvelope reads the flag and walks the same tags through readValue. Each value is a
 * one-byte type tag followed by a little-endian body; lists and maps carry a 4-byte count and are
 * written and read recursively. On decode, an error envelope becomes a thrown EnvelopeError, not a
 * return value.
 */
package channels;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Encodes channel envelopes: a success is byte 0 then the value, an error is byte 1 then code,
 * message and details. Values: null, booleans, ints, longs, doubles, strings, lists and maps.
 */
public final class EnvelopeCodec {

    public ByteBuffer encodeSuccess(Object result) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        writeValue(out, result);
        return wrap(out);
    }

    public ByteBuffer encodeError(String code, String message, Object details) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        // Code, message and details are written in this order, and decodeEnvelope reads them back
        // in the same order.
        writeValue(out, code);
        writeValue(out, message);
        writeValue(out, details);
        return wrap(out);
    }

    // Returns the value of a success envelope; an error envelope throws an EnvelopeError.
    public Object decodeEnvelope(ByteBuffer envelope) {
        // Sets the caller's buffer to little-endian, so getInt, getLong and getDouble in readValue
        // match the bodies that writeLong produces.
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        // get() returns a signed byte and moves the position forward; any flag other than 0 or 1
        // throws below.
        int flag = envelope.get();
        if (flag == 0) {
            return readValue(envelope);
        }
        if (flag == 1) {
            Object code = readValue(envelope);
            Object message = readValue(envelope);
            Object details = readValue(envelope);
            // Code and message are cast to String, so a non-string in either slot throws
            // ClassCastException instead of EnvelopeError.
            throw new EnvelopeError((String) code, (String) message, details);
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }

    private static ByteBuffer wrap(ByteArrayOutputStream out) {
        byte[] bytes = out.toByteArray();
        // Copies the bytes into a direct buffer and flips it, leaving position 0 and limit equal
        // to the byte count.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }

    private static void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(3);
            writeLong(out, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeLong(out, (Long) value, 8);
        } else if (value instanceof Float || value instanceof Double) {
            out.write(6);
            writeLong(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof String) {
            out.write(7);
            // The length is the UTF-8 byte count, not the char count: "hé" sends length 3.
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            writeLong(out, bytes.length, 4);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            List list = (List) value;
            out.write(12);
            writeLong(out, list.size(), 4);
            for (Object item : list) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            out.write(13);
            writeLong(out, map.size(), 4);
            // Entries go out in the map's own iteration order, each as its key followed by its
            // value.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            // Anything outside the listed types, such as arrays or BigInteger, stops the whole
            // encode.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    // Little-endian, as the host reads it.
    private static void writeLong(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // For example, 258 written with 4 bytes gives 02 01 00 00.
            out.write((int) (value >>> (8 * i)) & 0xff);
        }
    }

    private static Object readValue(ByteBuffer buffer) {
        // Any tag not matched below, including 5 and 8 to 11, ends in the corrupted-message error.
        int type = buffer.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                return buffer.getDouble();
            case 7: {
                byte[] bytes = new byte[buffer.getInt()];
                buffer.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case 12: {
                int size = buffer.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13: {
                int size = buffer.getInt();
                // LinkedHashMap keeps the order in which entries were sent; if a key repeats, its
                // last value wins.
                Map<Object, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    Object key = readValue(buffer);
                    map.put(key, readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    // The code, message and details an error envelope carries.
    public static final class EnvelopeError extends RuntimeException {
        public final String code;
        public final Object details;

        public EnvelopeError(String code, String message, Object details) {
            // The message goes to the exception itself and is read back with getMessage().
            super(message);
            this.code = code;
            this.details = details;
        }
    }
}
