package apiclient;

import api.ApiClient;

// A connection made through an API client.
public final class ClientConnection {
    public final ApiClient client;

    public ClientConnection(ApiClient client) {
        this.client = client;
    }

    // Drops the connection and makes it again.
    public void reconnect() {
        client.disconnect("Reconnecting " + client.getClass().getName());
        client.connect();
    }
}
