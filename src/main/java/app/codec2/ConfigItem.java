/*
 * Immutable value object that copies every setting from an ItemConfigBuilder when constructed, so
 * later changes to the builder do not reach it.
 */
package app.codec2;

public final class ConfigItem {
    public final ItemCategory category;
    public final String description;
    public final Boolean enabled;
    public final Boolean featured;
    public final String label;
    public final String name;
    public final Integer priority;
    public final String subtitle;
    public final Integer sortOrder;
    public final String url;
    public final Boolean visible;

    public ConfigItem(ItemConfigBuilder itemConfigBuilder) {
        this.name = itemConfigBuilder.name;
        this.description = itemConfigBuilder.description;
        this.url = itemConfigBuilder.url;
        this.label = itemConfigBuilder.label;
        // Only category is cast, so a builder holding some other type there fails here with
        // ClassCastException; boxed fields keep null when the builder left them unset.
        this.category = (ItemCategory) itemConfigBuilder.category;
        this.subtitle = itemConfigBuilder.subtitle;
        this.enabled = itemConfigBuilder.enabled;
        this.visible = itemConfigBuilder.visible;
        this.featured = itemConfigBuilder.featured;
        this.priority = itemConfigBuilder.priority;
        this.sortOrder = itemConfigBuilder.sortOrder;
    }
}
