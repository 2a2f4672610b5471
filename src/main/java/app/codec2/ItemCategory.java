package app.codec2;

// Category attached to a ConfigItem.
public interface ItemCategory {
}
