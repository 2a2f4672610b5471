package scanner.tasks;

// A camera use case that hands out its configuration.
public interface UseCaseProvider {
}
