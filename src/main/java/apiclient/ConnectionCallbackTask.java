package apiclient;

// Carries the listener to tell when a connection attempt fails.
public final class ConnectionCallbackTask {
    public final ConnectionFailedListener listener;

    public ConnectionCallbackTask(ConnectionFailedListener listener) {
        this.listener = listener;
    }
}
