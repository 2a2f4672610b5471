package channel;

// Receives the events of a stream: values, errors and the end of the stream.
public interface EventReceiver {
    void success(Object event);

    void error(String code, String message, Object details);

    void endOfStream();
}
