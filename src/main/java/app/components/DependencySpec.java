/*
 * Describes one dependency of a component as an interface class plus a type flag. Instances
 * compare by class identity and flag, so they can serve as set or map keys.
 */
package app.components;

// A component's dependency on another type; type 1 means required, 0 optional.
public final class DependencySpec {
    public final Class<?> anInterface;
    public final int type;

    /**
     * Rejecting a null interface here lets hashCode call anInterface.hashCode without a null
     * check.
     */
    public DependencySpec(Class<?> anInterface, int type) {
        if (anInterface == null) {
            throw new NullPointerException("Null dependency anInterface.");
        }
        this.anInterface = anInterface;
        this.type = type;
    }

    public static DependencySpec required(Class<?> anInterface) {
        return new DependencySpec(anInterface, 1);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DependencySpec)) {
            return false;
        }
        DependencySpec other = (DependencySpec) o;
        // Classes are compared with ==, so only the same Class object matches, and a differing
        // flag alone makes two specs unequal.
        return this.anInterface == other.anInterface && this.type == other.type;
    }

    @Override
    public int hashCode() {
        return (this.anInterface.hashCode() * 1000003) ^ this.type;
    }
}
