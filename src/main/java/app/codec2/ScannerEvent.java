package app.codec2;

// Scanner events reported with zoom changes.
public enum ScannerEvent {
    SCANNER_AUTO_ZOOM_START,
    SCANNER_AUTO_ZOOM_AUTO_RESET
}
