package scheduling;

// How urgently an event is sent; the ordinal is what the event store keeps.
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
