package tasks;

// A task completed with a value of type T by the code that created it.
public class ResultSource<T> extends TaskResult {
}
