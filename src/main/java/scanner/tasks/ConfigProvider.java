package scanner.tasks;

// Where the default camera configuration is kept.
public final class ConfigProvider {
    public static final DefaultConfig DEFAULT = new DefaultConfig(0);

    private ConfigProvider() {
    }
}
