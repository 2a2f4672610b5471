package remote;

import android.os.IInterface;

// A service interface passed inside a parcel as a binder.
public interface ServiceInterface extends IInterface {
    String DESCRIPTOR = "remote.ServiceInterface";
}
