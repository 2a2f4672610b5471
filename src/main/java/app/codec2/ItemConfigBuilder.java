package app.codec2;

// Mutable values of a ConfigItem; jsonMode tells whether the item is logged as JSON.
public final class ItemConfigBuilder {
    public String name;
    public String description;
    public String url;
    public String label;
    public Object category;
    public String subtitle;
    public Boolean enabled;
    public Boolean visible;
    public Boolean featured;
    public Integer priority;
    public Integer sortOrder;
    public Boolean jsonMode;
}
