package encoder;

import configs.StateValue;

import java.util.LinkedHashMap;
import java.util.Map;

// Holds a state and the observers (with their executors) told about it.
public final class StateObservable {
    public final Map<Object, Object> observers = new LinkedHashMap<>();
    public StateValue state;
}
