package holders;

// Two values and a kind telling which role the pair plays.
public final class TaggedPair {
    public final Object first;
    public final Object second;
    public final int kind;

    public TaggedPair(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
