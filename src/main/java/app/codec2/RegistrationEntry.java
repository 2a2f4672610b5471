package app.codec2;

import java.lang.annotation.Annotation;

// Instance of the ErrorType descriptor built in code, so registrars can register a tag without annotating a field.
public final class RegistrationEntry implements ErrorType {
    private final int tag;
    private final Policy mode;

    public RegistrationEntry(int tag, Policy mode) {
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public Policy mode() {
        return this.mode;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ErrorType.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorType)) {
            return false;
        }
        ErrorType other = (ErrorType) o;
        return this.tag == other.tag() && this.mode.equals(other.mode());
    }

    @Override
    public int hashCode() {
        // Same formula as Annotation.hashCode: sum of (127 * name.hashCode()) ^ value.hashCode().
        return ((127 * "tag".hashCode()) ^ this.tag) + ((127 * "mode".hashCode()) ^ this.mode.hashCode());
    }

    @Override
    public String toString() {
        return "@app.codec2.ErrorType(tag=" + this.tag + ", mode=" + this.mode + ")";
    }
}
