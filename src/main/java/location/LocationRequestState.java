package location;

// One pending current-location request: the client it was sent with and the result it completes.
public final class LocationRequestState {
    public final Object client;
    public final Object result;

    public LocationRequestState(Object client, Object result) {
        this.client = client;
        this.result = result;
    }
}
