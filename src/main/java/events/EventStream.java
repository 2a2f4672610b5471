package events;

import channel.EventReceiver;

// A stream of events; sink is set while a listener is attached and null otherwise.
public final class EventStream {
    public volatile EventReceiver sink;
}
