package state;

// Loading failed; the state stays as it is.
public final class ErrorState extends LoadState {
    public final Throwable error;

    public ErrorState(int level, Throwable error) {
        super(level);
        this.error = error;
    }

    @Override
    public String toString() {
        return "ErrorState(error=" + error + ")";
    }
}
