package scanner;

import vision.DetectedBarcode;

// The running scan: in continuous mode each new barcode goes to the listener instead of ending the scan.
public final class ScanSession {
    public static volatile boolean continuous;
    public static volatile BarcodeListener listener;

    private ScanSession() {
    }

    public static void onBarcode(DetectedBarcode barcode) {
        BarcodeListener current = listener;
        if (current != null) {
            current.onBarcode(barcode);
        }
    }

    // Receives the barcodes of a continuous scan.
    public interface BarcodeListener {
        void onBarcode(DetectedBarcode barcode);
    }
}
