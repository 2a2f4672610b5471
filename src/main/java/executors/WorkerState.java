package executors;

// Where a SerialExecutor's worker stands.
public enum WorkerState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
