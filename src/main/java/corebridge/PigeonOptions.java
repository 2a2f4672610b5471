package corebridge;

// Firebase options as sent over the core plug-in's channel.
public final class PigeonOptions {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
    public String databaseURL;
    public String storageBucket;
    public String trackingId;
}
