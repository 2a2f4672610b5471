package tracking;

import scanner.ResultCallback;

// A tracked barcode: its graphic callback and how many updates in a row have missed it.
public final class TrackedEntry {
    public int missedCount;
    public ResultCallback callback;
}
