package remote;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.MultiParcelCreator;

// Carries a service interface through a parcel as its binder.
public final class ServiceBinderHolder extends parcel.AbstractParcel {
    public static final Parcelable.Creator<ServiceBinderHolder> CREATOR = new MultiParcelCreator(16);
    public ServiceInterface service;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(service == null ? null : service.asBinder());
    }
}
