package service;

import android.os.IBinder;
import android.os.Parcel;

import app.binder.AbstractBinderProxy;

// Client side of a RemoteService: parcels start with the interface token.
public final class ServiceProxy extends AbstractBinderProxy implements RemoteService {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }

    public Parcel obtainData() {
        return obtainParcel();
    }
}
