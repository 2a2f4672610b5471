package channel;

// Answers one method call on a channel: a value, an error, or that the method is not implemented.
public interface MethodChannelResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
