package app.scan.model;

// A set of keyed entries: either one entry or the empty set.
public interface EntryResult {
}
