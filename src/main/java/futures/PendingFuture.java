package futures;

// The future handed out for a completer; cancelling it tells the completer's cancel listeners.
public final class PendingFuture extends FutureResult {
    public final FutureCompleter completer;

    public PendingFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    @Override
    protected void afterCancel() {
        completer.runCancellationListeners();
    }

    @Override
    public String toString() {
        return super.toString() + (completer.tag != null ? "[tag=[" + completer.tag + "]]" : "");
    }
}
