package app.codec2;

import java.lang.annotation.Annotation;

// Instance of the EncodedMessage descriptor built in code, so registrars can register a tag without annotating a field.
public final class FieldSpec implements EncodedMessage {
    private final int tag;
    private final EncodingPolicy mode;

    public FieldSpec(int tag, EncodingPolicy mode) {
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public EncodingPolicy mode() {
        return this.mode;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return EncodedMessage.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EncodedMessage)) {
            return false;
        }
        EncodedMessage other = (EncodedMessage) o;
        return this.tag == other.tag() && this.mode.equals(other.mode());
    }

    @Override
    public int hashCode() {
        // Same formula as Annotation.hashCode: sum of (127 * name.hashCode()) ^ value.hashCode().
        return ((127 * "tag".hashCode()) ^ this.tag) + ((127 * "mode".hashCode()) ^ this.mode.hashCode());
    }

    @Override
    public String toString() {
        return "@app.codec2.EncodedMessage(tag=" + this.tag + ", mode=" + this.mode + ")";
    }
}
