package app.codec2;

import binder.AbstractBinderProxy;
import android.os.IBinder;

/**
 * Binder proxy that passes binder, descriptor and int straight to its base.
 */
public final class RemoteBinderProxy extends AbstractBinderProxy {
    public RemoteBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
