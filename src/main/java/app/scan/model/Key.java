package app.scan.model;

// Identifies the kind of a KeyedEntry.
public interface Key {
}
