// Stand-in for Camera2's 3A result check; kind 0 accepts a result whose auto-exposure has converged.
package x;

import android.hardware.camera2.CaptureResult;

public final class E_2 {
    public final int kind;

    public E_2(int kind) {
        this.kind = kind;
    }

    public boolean a(CaptureResult result) {
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        return aeState == null
                || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                || aeState == CaptureResult.CONTROL_AE_STATE_LOCKED;
    }
}
