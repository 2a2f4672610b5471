/*
 * Concrete binder proxy that passes the remote binder, descriptor and kind unchanged to
 * AbstractBinderProxy.
 */
package app.codec2;

import binder.AbstractBinderProxy;
import android.os.IBinder;

public final class RemoteBinderProxy extends AbstractBinderProxy {
    public RemoteBinderProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
