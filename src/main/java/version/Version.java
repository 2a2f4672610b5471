/*
 * An immutable version value: three integer parts and a description, set once by the constructor
 * and read back through getters. No ordering, comparison or range check is done, so negative parts
 * are kept as given.
 */
package version;

public final class Version {
    private final int major;
    private final int minor;
    private final int patch;
    private final String description;

    public Version(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getPatch() {
        return patch;
    }

    public String getDescription() {
        return description;
    }
}
