package channels;

import messages.BinaryMessenger;

// A named method channel on the host's messenger; calls go to the handler set on it.
public final class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    // A null handler clears the channel, so later calls get no answer.
    public void setHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }
}
