package channels;

import results.MethodChannelResult;

// Handles the method calls that arrive on a method channel.
public interface MethodCallHandler {
    void onMethodCall(String method, Object arguments, MethodChannelResult result);
}
