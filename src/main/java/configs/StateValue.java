package configs;

// The state an observable holds: either a value or the error that replaced it.
public final class StateValue {
    public final Object value;
    public final Throwable error;

    public StateValue(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public boolean isError() {
        return error != null;
    }

    @Override
    public String toString() {
        return isError() ? "[Error: " + error + "]" : "[Value: " + value + "]";
    }
}
