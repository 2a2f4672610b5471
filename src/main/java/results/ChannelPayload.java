package results;

// One event for the scanner's event channel: its name and its data.
public final class ChannelPayload {
    public final String name;
    public final Object data;

    public ChannelPayload(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
