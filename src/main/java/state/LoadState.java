package state;

// A stage of a load; a higher level is further along.
public abstract class LoadState {
    public final int level;

    protected LoadState(int level) {
        this.level = level;
    }
}
