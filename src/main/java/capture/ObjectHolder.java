package capture;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

// Capture-result listener of one focus request: follows the AF state until AF locks and the
// session update of the request has reached the results, then completes the request.
public final class ObjectHolder implements CameraControlImpl.ResultListener {
    public final FocusController controller;
    public final boolean afModeAuto;
    public final long sessionUpdateId;

    public ObjectHolder(FocusController controller, boolean afModeAuto, long sessionUpdateId) {
        this.controller = controller;
        this.afModeAuto = afModeAuto;
        this.sessionUpdateId = sessionUpdateId;
    }

    // Returns true once the request is done, so the listener can be removed.
    @Override
    public boolean onCaptureResult(TotalCaptureResult result) {
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        if (controller.afAutoMode) {
            if (!afModeAuto || afState == null) {
                // Without AF state reporting AF is taken as focused.
                controller.focusSuccessful = true;
                controller.afConverged = true;
            } else if (controller.afState == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN) {
                if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED) {
                    controller.focusSuccessful = true;
                    controller.afConverged = true;
                } else if (afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                    controller.focusSuccessful = false;
                    controller.afConverged = true;
                }
            }
        }
        if (controller.afConverged && controller.cameraControl.getSessionUpdateId() >= sessionUpdateId) {
            controller.completeFocus(controller.focusSuccessful);
            return true;
        }
        if (afState != null && controller.afState != afState) {
            controller.afState = afState;
        }
        return false;
    }
}
