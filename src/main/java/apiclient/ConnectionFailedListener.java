package apiclient;

import connection.ConnectionStatus;

// Told when a connection could not be made, with the status saying why.
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionStatus status);
}
