// Stand-in for the Flutter engine's BinaryMessenger: a plain in-process host that hands a method call
// on a channel name to the handler set there and keeps what the handler answers.
package messages;

import channels.MethodCallHandler;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodCallHandler> handlers = new HashMap<>();
    // Messages the plug-in sent to the host, as {channel name, bytes}.
    public final List<Object[]> sent = new ArrayList<>();

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void send(String channel, ByteBuffer message) {
        sent.add(new Object[] {channel, message});
    }

    // Returns the reply of the handler, or null when no handler is set on the channel (no answer).
    public Reply invokeMethod(String channel, String method, Object arguments) {
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return null;
        }
        Reply reply = new Reply();
        handler.onMethodCall(method, arguments, reply);
        return reply;
    }
}
