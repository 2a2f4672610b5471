package listener;

import location.LocationRequestState;

// Hands a location result to the request that waits for it.
public interface ListenerNotifier {
    void notifyListener(LocationRequestState state);
}
