package results;

// Pending sign-out of an API client: the connection to disconnect once signed out.
public final class SignOutTask {
    public final Object connection;

    public SignOutTask(Object connection) {
        this.connection = connection;
    }
}
