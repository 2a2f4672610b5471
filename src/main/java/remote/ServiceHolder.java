package remote;

// Flags read when a ServiceBinderHolder is unparcelled.
public final class ServiceHolder {
    public static int flags;

    private ServiceHolder() {
    }
}
