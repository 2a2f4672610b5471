package host;

// Builds the description of one call on a Play services API client.
public final class ApiCallBuilder {
    public boolean autoResolveMissingFeatures;
    public Object runner;
    public int methodKey;

    public ApiCall build() {
        if (runner == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new ApiCall(runner, autoResolveMissingFeatures, methodKey);
    }
}
