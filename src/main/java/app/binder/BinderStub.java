package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Service side of a binder interface: checks the interface token, then hands the call to dispatch.
public abstract class BinderStub extends Binder implements IInterface {
    // Subclasses without a descriptor here attach their interface themselves.
    protected BinderStub() {
    }

    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatch(code, data, reply);
    }

    // Runs one call; returns false for an unknown code.
    protected abstract boolean dispatch(int code, Parcel data, Parcel reply) throws RemoteException;
}
