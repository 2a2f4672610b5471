/*
 * Immutable pair of a Long key and a FieldType, read through getters; neither is checked for null.
 */
package codec;

public final class FieldValue {
    private final Long key;
    private final FieldType type;

    public FieldValue(Long key, FieldType type) {
        this.key = key;
        this.type = type;
    }

    public Long getKey() {
        return key;
    }

    public FieldType getType() {
        return type;
    }
}
