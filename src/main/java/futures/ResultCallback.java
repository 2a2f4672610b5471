package futures;

// Receives one outcome: a value or a failure.
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);

    // Reports the failure; true once it has been handed over.
    default boolean setException(Throwable t) {
        onFailure(t);
        return true;
    }
}
