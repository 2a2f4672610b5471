package version;

import app.version.VersionInfo;

// A library's name and version as read at start-up from the app's Context.
public final class LibraryVersion extends VersionInfo {
    public LibraryVersion(String name, String version) {
        super(name, version);
    }
}
