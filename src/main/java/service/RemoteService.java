package service;

import android.os.IInterface;

// A service reached over a binder.
public interface RemoteService extends IInterface {
}
