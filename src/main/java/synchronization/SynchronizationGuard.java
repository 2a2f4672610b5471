package synchronization;

// Runs a critical section exclusively, e.g. inside one database transaction.
public interface SynchronizationGuard {
    Object runCriticalSection(CriticalSection section);
}
