/*
 * One shared instance at level 0, and the private constructor prevents any other.
 */
package state;

// Nothing loaded yet.
public final class InitialState extends LoadState {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
        super(0);
    }

    @Override
    public String toString() {
        return "InitialState";
    }
}
