/*
 * Final load state carrying its result. The level goes to LoadState, and toString shows only the
 * result.
 */
package state;

// Loading finished with a result.
public final class CompletedState extends LoadState {
    public final Object result;

    public CompletedState(int level, Object result) {
        super(level);
        this.result = result;
    }

    @Override
    public String toString() {
        return "CompletedState(result=" + result + ")";
    }
}
