/*
 * Immutable name and version pair with value equality, so equal pairs collapse in hash-based
 * collections; both parts must be non-null.
 */
package app.version;

// A library name and its version, registered as a component so they can be reported.
public class VersionInfo {
    public final String name;
    public final String version;

    public VersionInfo(String name, String version) {
        // These null checks let equals and hashCode dereference both fields without guards.
        if (name == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VersionInfo)) {
            return false;
        }
        VersionInfo other = (VersionInfo) o;
        return this.name.equals(other.name) && this.version.equals(other.version);
    }

    @Override
    public int hashCode() {
        // Multiplies the name's hash by 1000003 and XORs in the version's hash; int overflow
        // simply wraps.
        return (this.name.hashCode() * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        return "VersionInfo{name=" + this.name + ", version=" + this.version + "}";
    }
}
