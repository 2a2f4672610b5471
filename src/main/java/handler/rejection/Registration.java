/*
 * Implements the RegistrationKind annotation interface by hand, holding a tag and a mode. equals,
 * hashCode and toString follow the java.lang.annotation.Annotation contract, so an instance
 * equals, hashes like and prints like a real annotation with the same tag and mode.
 */
package handler.rejection;

import java.lang.annotation.Annotation;

// Instance of the RegistrationKind descriptor built in code, so registrars can register a tag without annotating a field.
public final class Registration implements RegistrationKind {
    private final int tag;
    private final RegistrationMode mode;

    public Registration(int tag, RegistrationMode mode) {
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public RegistrationMode mode() {
        return this.mode;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        // Reports the annotation interface, as a reflected annotation would.
        return RegistrationKind.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any RegistrationKind matches, including annotations read by reflection, so both can
        // serve as the same map key.
        if (!(o instanceof RegistrationKind)) {
            return false;
        }
        RegistrationKind other = (RegistrationKind) o;
        return this.tag == other.tag() && this.mode.equals(other.mode());
    }

    @Override
    public int hashCode() {
        // Same formula as Annotation.hashCode: sum of (127 * name.hashCode()) ^ value.hashCode().
        return ((127 * "tag".hashCode()) ^ this.tag) + ((127 * "mode".hashCode()) ^ this.mode.hashCode());
    }

    @Override
    public String toString() {
        return "@handler.rejection.RegistrationKind(tag=" + this.tag + ", mode=" + this.mode + ")";
    }
}
