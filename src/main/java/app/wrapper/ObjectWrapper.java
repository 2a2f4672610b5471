package app.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// Carries an in-process object across a binder call (the dynamic IObjectWrapper).
public final class ObjectWrapper extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // The object behind a binder written by ObjectWrapper, or null when it is not a local wrapper.
    public static Object unwrap(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ObjectWrapper ? ((ObjectWrapper) local).wrapped : null;
    }
}
