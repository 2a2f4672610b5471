package plugin;

import channels.StreamSink;

// Stream handler of the scanner's event channel: holds the sink while a listener is attached.
public final class ScannerStreamHandler {
    public StreamSink sink;

    public void onListen(StreamSink sink) {
        this.sink = sink;
    }

    public void onCancel() {
        this.sink = null;
    }
}
