package video;

// The states of a video encoder session.
public enum SessionState {
    NOT_INITIALIZED, INITIALIZING, PENDING_RELEASE, READY, RELEASED
}
