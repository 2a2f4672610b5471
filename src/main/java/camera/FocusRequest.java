package camera;

import android.hardware.camera2.TotalCaptureResult;

import capture.CameraControlImpl;
import capture.FocusController;

import futures.ResultCallback;

// Capture-result listener of one external-flash AE mode change: done once the results reach the
// session update that applied it.
public final class FocusRequest implements CameraControlImpl.ResultListener {
    public final FocusController controller;
    public final long sessionUpdateId;
    public final ResultCallback callback;

    public FocusRequest(FocusController controller, long sessionUpdateId, ResultCallback callback) {
        this.controller = controller;
        this.sessionUpdateId = sessionUpdateId;
        this.callback = callback;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult result) {
        if (controller.cameraControl.getSessionUpdateId() < sessionUpdateId) {
            return false;
        }
        callback.onSuccess(null);
        return true;
    }
}
