// Stand-in for Play services' fused location client internals: removes a registered location listener. No location service is reachable here, so the removal is only reported as done.
package fused;

import android.os.RemoteException;

import listener.ListenerId;
import tasks.ResultSource;

public class LocationClient extends location.LocationClient {
    public void removeUpdates(ListenerId id, boolean flag, ResultSource<Boolean> result) throws RemoteException {
        result.setResult(Boolean.TRUE);
    }
}
