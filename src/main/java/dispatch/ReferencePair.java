package dispatch;

// Two references; cleared together when no longer needed.
public final class ReferencePair {
    public Object first;
    public Object second;

    public ReferencePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
