package futures;

// Told how a future ended: its value or its failure.
public interface FutureCallback {
    void onResult(Object result);

    void onFailure(Throwable t);
}
