/*
 * Computes two workaround flags once, from a kind and a set of camera quirks. Kind 1 checks for
 * the under-exposed auto-flash quirk, and kind 2 checks for the capture intent preview and video
 * snapshot quirks. Any other kind checks for the auto-flash capture failure quirk and, through the
 * device-wide list, the auto-flash crash quirk.
 */
package app.adapter;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.core.impl.Quirks;

import support.DeviceQuirks;

/**
 * Flags computed once from a kind and the camera's quirks; both stay false unless the
 * matching quirk is present.
 */
public final class FlashQuirkFlags {
    public final boolean needsFlashWorkaround;
    public boolean needsCaptureWorkaround;

    /**
     * Every branch assigns both fields, and each is true only when its quirk is found.
     */
    public FlashQuirkFlags(Quirks cameraQuirks, int kind) {
        switch (kind) {
            case 1:
                needsFlashWorkaround = cameraQuirks.get(AutoFlashUnderExposedQuirk.class) != null;
                needsCaptureWorkaround = false;
                break;
            case 2:
                boolean shouldUseCaptureWorkaround = false;
                // The flag is set when any one of these quirk instances asks for the workaround,
                // and it stays false when none are present.
                for (Object quirk :
                        cameraQuirks.getAll(CaptureIntentPreviewQuirk.class)) {
                    // Enabled as soon as one of the quirks asks for the workaround.
                    if (((CaptureIntentPreviewQuirk) quirk).workaroundByCaptureIntentPreview()) {
                        shouldUseCaptureWorkaround = true;
                        break;
                    }
                }
                this.needsFlashWorkaround = shouldUseCaptureWorkaround;
                needsCaptureWorkaround = cameraQuirks.contains(
                        ImageCaptureFailedForVideoSnapshotQuirk.class);
                break;
            default:
                needsFlashWorkaround = cameraQuirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // This flag comes from the device-wide quirks, not the camera quirks that were
                // passed in.
                needsCaptureWorkaround =
                        DeviceQuirks.quirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
        }
    }
}
