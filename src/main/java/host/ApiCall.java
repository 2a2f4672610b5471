package host;

// One call on a Play services API client: what runs it, whether missing features are resolved, and its method key.
public final class ApiCall {
    public final Object runner;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    public ApiCall(Object runner, boolean autoResolveMissingFeatures, int methodKey) {
        this.runner = runner;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }
}
