/*
 * Encodes an object into protocol-buffer wire bytes. encode picks a Handler by the object's exact
 * class, falls back to defaultEncoder, and gives the handler a fresh Context over the output
 * buffer. The handler adds fields through that Context, which turns each value into a tag, a wire
 * type and a payload. Values that are not scalars, strings, bytes, collections or maps are written
 * as nested messages through the same lookup, into a separate buffer so their length can be
 * written first.
 */
package app.codec2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import encoding.Descriptor;
import encoding.EncoderContext;
import encoding.Handler;

// Protocol-buffer encoder: objects are written by the Handler registered for their class; field
// numbers come from the descriptors (EncoderSetup.TAGS), else from the order fields are added in.
public final class ProtoEncoder {
    public final HashMap encoders;
    public final HashMap valueEncoders;
    public Handler defaultEncoder;

    public ProtoEncoder() {
        this(new HashMap(), new HashMap(), null);
    }

    public ProtoEncoder(HashMap encoders, HashMap valueEncoders, Handler defaultEncoder) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
    }

    public byte[] encode(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeMessage(value, out);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to encode " + value, e);
        }
        return out.toByteArray();
    }

    private void writeMessage(Object value, ByteArrayOutputStream out) throws IOException {
        // The lookup is by exact runtime class, so a subclass without its own entry falls to
        // defaultEncoder.
        Handler handler = (Handler) this.encoders.get(value.getClass());
        if (handler == null) {
            handler = this.defaultEncoder;
        }
        if (handler == null) {
            throw new IOException("No encoder for " + value.getClass());
        }
        handler.encode(value, new Context(out));
    }

    private final class Context implements EncoderContext {
        private final ByteArrayOutputStream out;
        /**
         * Each Context, and so each nested message, numbers its fields from 1 on its own.
         */
        private int nextTag = 1;

        Context(ByteArrayOutputStream out) {
            this.out = out;
        }

        @Override
        public EncoderContext add(Descriptor descriptor, Object value) throws IOException {
            Integer known = EncoderSetup.TAGS.get(descriptor);
            int tag = known != null ? known : this.nextTag;
            // The counter continues after whichever tag was used, so after a known tag 5 the next
            // unknown descriptor gets 6. A null value still uses up its tag, because the counter
            // moves before writeField returns early.
            this.nextTag = tag + 1;
            writeField(tag, value);
            return this;
        }

        private void writeField(int tag, Object value) throws IOException {
            if (value == null) {
                return;
            }
            // Collections become repeated fields, with every element written under the same tag.
            if (value instanceof Collection) {
                for (Object element : (Collection) value) {
                    writeField(tag, element);
                }
            } else if (value instanceof Boolean) {
                writeVarintField(tag, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Float) {
                writeTag(tag, 5);
                int bits = Float.floatToIntBits((Float) value);
                for (int i = 0; i < 4; i++) {
                    // ByteArrayOutputStream.write keeps only the low 8 bits, so shifting by 8 * i
                    // emits the bytes least significant first.
                    this.out.write(bits >>> (8 * i));
                }
            } else if (value instanceof Double) {
                writeTag(tag, 1);
                long bits = Double.doubleToLongBits((Double) value);
                for (int i = 0; i < 8; i++) {
                    this.out.write((int) (bits >>> (8 * i)));
                }
            } else if (value instanceof Number) {
                // The value is widened to long first, so a negative int is written as a ten-byte
                // varint, not zig-zag.
                writeVarintField(tag, ((Number) value).longValue());
            } else if (value instanceof Enum) {
                writeVarintField(tag, ((Enum) value).ordinal());
            } else if (value instanceof CharSequence) {
                writeBytesField(tag, value.toString().getBytes(StandardCharsets.UTF_8));
            } else if (value instanceof byte[]) {
                writeBytesField(tag, (byte[]) value);
            } else if (value instanceof Map) {
                for (Object entry : ((Map) value).entrySet()) {
                    writeField(tag, entry);
                }
            } else {
                // The nested message is encoded into its own buffer first, because its byte length
                // has to be written before its bytes.
                ByteArrayOutputStream nested = new ByteArrayOutputStream();
                writeMessage(value, nested);
                writeBytesField(tag, nested.toByteArray());
            }
        }

        private void writeTag(int tag, int wireType) {
            // Tag 1 with wire type 2 gives 1 << 3 | 2 = 10, written as the single byte 0x0A.
            writeVarint(((long) tag << 3) | wireType);
        }

        private void writeVarintField(int tag, long value) {
            writeTag(tag, 0);
            writeVarint(value);
        }

        private void writeBytesField(int tag, byte[] bytes) {
            writeTag(tag, 2);
            writeVarint(bytes.length);
            this.out.write(bytes, 0, bytes.length);
        }

        private void writeVarint(long value) {
            // Seven bits go into each byte, lowest group first, with the high bit set on every
            // byte but the last; 300 becomes 0xAC 0x02.
            while ((value & ~0x7FL) != 0) {
                this.out.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            this.out.write((int) value);
        }
    }
}
