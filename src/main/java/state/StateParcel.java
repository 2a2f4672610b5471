package state;

// A saved state entry, kept under a key.
public final class StateParcel {
    public final Object value;

    public StateParcel(Object value) {
        this.value = value;
    }
}
