package callbacks;

// Signals that a waited-for action has finished (counts its latch down).
public interface ActionCallback {
    void countDown2();
}
