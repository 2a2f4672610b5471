package app.scan.model;

// An entry that is its own single-element set, found by its key.
public interface KeyedEntry extends EntryResult {
    Key getKey();
}
