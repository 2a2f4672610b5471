package app.adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Tracks the capture requests still in flight: each entry is the future of one request listener,
// removed (TaskRunnable kind 0) when that request is done.
public final class RequestMonitor {
    public final List<Object> listeners = Collections.synchronizedList(new ArrayList<>());
}
