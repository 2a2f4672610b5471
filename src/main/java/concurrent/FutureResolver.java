package concurrent;

// Starts work that later finishes the completer; returns a tag naming that work.
public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
