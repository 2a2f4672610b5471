// Stand-in for the Flutter engine's message dispatch: keeps the handler set on each channel name and
// delivers a sent message to it; with no handler (no Dart side here) the sender gets a null reply.
package d5;

import java.util.HashMap;
import java.util.Map;

public final class MessageHost {
    private static final Map<String, c_2> handlers = new HashMap<>();

    private MessageHost() {
    }

    public static synchronized void setHandler(String channel, c_2 handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public static synchronized boolean hasHandler(String channel) {
        return handlers.containsKey(channel);
    }

    public static void send(String channel, Object message, b_2 callback) {
        c_2 handler;
        synchronized (MessageHost.class) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            if (callback != null) callback.m(null);
            return;
        }
        handler.d(message, reply -> {
            if (callback != null) callback.m(reply);
        });
    }
}
