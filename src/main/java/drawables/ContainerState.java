package drawables;

// Shared state of a drawable container, handed to the helper that tracks it.
public class ContainerState {
}
