package synchronization;

// Work run while the guard is held; its result is handed back.
public interface CriticalSection {
    Object execute();
}
