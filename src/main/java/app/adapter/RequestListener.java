package app.adapter;

import android.hardware.camera2.CameraCaptureSession;

// Capture callback of one request tracked by a RequestMonitor.
public class RequestListener extends CameraCaptureSession.CaptureCallback {
}
