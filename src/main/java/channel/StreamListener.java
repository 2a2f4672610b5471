package channel;

// Told when the other side starts listening to a stream channel and when it cancels.
public interface StreamListener {
    void onListen(Object arguments, EventReceiver events);

    void onCancel();
}
