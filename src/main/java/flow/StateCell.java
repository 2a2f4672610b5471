package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// A cell holding the current state; null is stored as markers.Symbols.NULL by its users.
public final class StateCell {
    public static final AtomicReferenceFieldUpdater<StateCell, Object> VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(StateCell.class, Object.class, "value");

    public volatile Object value;

    public StateCell(Object initial) {
        this.value = initial;
    }

    // Replaces the value only if it is still expect (by identity); equal values count as done.
    public boolean compareAndSet(Object expect, Object update) {
        Object current = value;
        if (current != expect) {
            return false;
        }
        if (expect == update || (expect != null && expect.equals(update))) {
            return true;
        }
        return VALUE_UPDATER.compareAndSet(this, expect, update);
    }
}
