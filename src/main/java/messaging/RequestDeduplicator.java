package messaging;

import collection.SimpleMap;

// Keeps one running request per key; a finished request is taken out of pendingRequests.
public final class RequestDeduplicator {
    public final SimpleMap pendingRequests = new SimpleMap();
}
