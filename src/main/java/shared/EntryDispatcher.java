package shared;

import support.EntryTarget;

import java.util.Map;

// Delivers a target to the handler held in a map entry.
public interface EntryDispatcher {
    void dispatch(EntryTarget target, Map.Entry entry);
}
