package util;

import app.provider.VersionProvider;

// Which version string to read from the Context: 14 target SDK, 15 min SDK, 16 device type,
// any other kind the installer package.
public final class VersionExtractor implements VersionProvider {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }
}
