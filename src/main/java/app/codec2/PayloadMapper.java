package app.codec2;

import java.util.HashMap;
import java.util.Map;

import results.ChannelPayload;

public final class PayloadMapper {
    private PayloadMapper() {
    }

    // The event-channel form of a payload: a map with its event name and its data.
    public static Map<String, Object> map(ChannelPayload payload) {
        Map<String, Object> event = new HashMap<>();
        event.put("name", payload.name);
        event.put("data", payload.data);
        return event;
    }
}
