package support;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

// Picks an auto-exposure mode the camera supports.
public final class ModeChecks {
    private ModeChecks() {
    }

    // The preferred AE mode if the camera lists it, else ON (1) if listed, else OFF (0).
    public static int matchMode(Object characteristics, int preferredMode) {
        int[] modes = ((CameraCharacteristicsCompat) characteristics).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null) {
            return 0;
        }
        boolean hasOn = false;
        for (int mode : modes) {
            if (mode == preferredMode) {
                return preferredMode;
            }
            hasOn |= mode == 1;
        }
        return hasOn ? 1 : 0;
    }
}
