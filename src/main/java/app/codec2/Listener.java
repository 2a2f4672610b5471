package app.codec2;

import app.scan.view.ScanViewHelper;

// Receives events built by a ScanViewHelper. TOMBSTONE marks a task's listener list as cleared.
public interface Listener {
    Listener TOMBSTONE = helper -> {
    };

    void dispatch(ScanViewHelper helper);
}
