/*
 * Supplies two handlers that a proto encoder or a JSON encoder builder looks up by the class of
 * the value. One writes an EncodableEvent's config as field 1, and the other writes a ConfigItem's
 * eleven properties as fields 1 to 11. Every descriptor is built once, and its number is also
 * stored in TAGS. ensureInitialized has to run before instance is used to call configure.
 */
package app.codec2;

import java.util.IdentityHashMap;
import java.util.Map;

import encoding.Descriptor;
import encoding.EncoderContext;
import encoding.Handler;
import json.JsonEncoderBuilder;
import scanner.tasks.ProtoRegistry;

// Registers the encoders of EncodableEvent and ConfigItem with a proto or JSON encoder builder.
public final class EncoderSetup {
    public static EncoderSetup instance;
    // Field number of each descriptor created here, used by ProtoEncoder.
    static final Map<Descriptor, Integer> TAGS = new IdentityHashMap<>();
    /**
     * Static initialisers run in textual order, so TAGS must be declared above these constants or
     * descriptor() would write into a null map.
     */
    private static final Descriptor CONFIG = descriptor("config", 1);
    private static final Descriptor[] ITEM_FIELDS = {
            descriptor("name", 1), descriptor("description", 2), descriptor("url", 3), descriptor("label", 4),
            descriptor("category", 5), descriptor("subtitle", 6), descriptor("enabled", 7), descriptor("visible", 8),
            descriptor("featured", 9), descriptor("priority", 10), descriptor("sortOrder", 11)};
    private static final Handler EVENT_ENCODER = (value, context) ->
            ((EncoderContext) context).add(CONFIG, ((EncodableEvent) value).event.config);
    private static final Handler ITEM_ENCODER = (value, context) -> {
        ConfigItem item = (ConfigItem) value;
        Object[] values = {item.name, item.description, item.url, item.label, item.category, item.subtitle,
                item.enabled, item.visible, item.featured, item.priority, item.sortOrder};
        EncoderContext out = (EncoderContext) context;
        // values and ITEM_FIELDS share indexes, so item.priority at index 9 goes to the descriptor
        // with tag 10. The two arrays must change together.
        for (int i = 0; i < values.length; i++) {
            out.add(ITEM_FIELDS[i], values[i]);
        }
    };

    private EncoderSetup() {
    }

    public static synchronized void ensureInitialized() {
        if (instance == null) {
            instance = new EncoderSetup();
        }
    }

    public void configure(ProtoEncoder builder) {
        register(builder.encoders);
    }

    public void configure(JsonEncoderBuilder builder) {
        register(builder.encoders);
    }

    /**
     * Registering again replaces the same two entries rather than adding more.
     */
    private static void register(Map encoders) {
        encoders.put(EncodableEvent.class, EVENT_ENCODER);
        encoders.put(ConfigItem.class, ITEM_ENCODER);
    }

    private static Descriptor descriptor(String name, int tag) {
        Descriptor descriptor = new Descriptor(name,
                ProtoRegistry.annotations(ProtoRegistry.mapOf(EncodedMessage.class, new FieldSpec(tag, EncodingPolicy.DEFAULT))));
        TAGS.put(descriptor, tag);
        return descriptor;
    }
}
