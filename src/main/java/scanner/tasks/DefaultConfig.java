package scanner.tasks;

// Default values of the camera configuration.
public final class DefaultConfig {
    public final int targetRotation;

    public DefaultConfig(int targetRotation) {
        this.targetRotation = targetRotation;
    }
}
