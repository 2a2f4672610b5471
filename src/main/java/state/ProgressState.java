package state;

// Loading, at the given level.
public final class ProgressState extends LoadState {
    public ProgressState(int level) {
        super(level);
    }

    @Override
    public String toString() {
        return "ProgressState(level=" + level + ")";
    }
}
