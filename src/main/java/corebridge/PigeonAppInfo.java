package corebridge;

import java.util.Map;

// What the core plug-in reports about one Firebase app.
public final class PigeonAppInfo {
    public String name;
    public PigeonOptions options;
    public Boolean dataCollectionEnabled;
    public Map pluginConstants;
}
