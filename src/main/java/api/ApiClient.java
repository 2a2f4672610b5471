package api;

import android.util.Log;

// Client of a Google Play services API; it is either connected or not.
public final class ApiClient {
    private boolean connected;

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void connect() {
        connected = true;
    }

    public synchronized void disconnect(String reason) {
        if (connected) {
            Log.d("GoogleApiClient", reason);
        }
        connected = false;
    }
}
