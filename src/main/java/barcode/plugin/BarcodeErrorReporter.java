/*
 * Forwards each exception passed to onError into the held result sink as one error reply with a
 * fixed code.
 */
package barcode.plugin;

import tasks.ErrorListener;

import results.MethodChannelResult;

public final class BarcodeErrorReporter implements ErrorListener {

    public final MethodChannelResult sink;

    public BarcodeErrorReporter(
            MethodChannelResult sink) {
        this.sink = sink;
    }

    @Override
    public void onError(Exception reason) {
        // The message is reason.toString(), so it includes the exception class name; details are
        // null.
        sink.error("BarcodeDetectorError", reason.toString(), null);
    }
}
