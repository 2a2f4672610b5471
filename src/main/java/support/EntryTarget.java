package support;

// What an EntryDispatcher delivers to the handler held in a map entry.
public interface EntryTarget {
}
