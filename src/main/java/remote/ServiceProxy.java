package remote;

import android.os.IBinder;

// Client side of a ServiceInterface living in another process.
public final class ServiceProxy implements ServiceInterface {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
