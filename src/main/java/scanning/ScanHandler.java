package scanning;

// Method-channel handler of the barcode scanner; MultiDispatchHandler turns its scan results into
// channel maps.
public class ScanHandler {
}
