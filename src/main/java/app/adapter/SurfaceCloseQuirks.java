/*
 * Decides once, from device and camera quirks, whether deferrable surfaces must be force-closed.
 * When that is needed, it closes every surface in a given list.
 */
package app.adapter;

import app.codec2.CaptureSessionLogger;

import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

public final class SurfaceCloseQuirks {
    public final boolean textureViewClosed;
    public final boolean previewOrientationIncorrect;
    public final boolean secondarySessionFail;

    /**
     * The texture view check uses the camera quirks, and the other two checks use the device
     * quirks.
     */
    public SurfaceCloseQuirks(Quirks deviceQuirks, Quirks cameraQuirks) {
        textureViewClosed = cameraQuirks.contains(TextureViewIsClosedQuirk.class);
        previewOrientationIncorrect = deviceQuirks.contains(PreviewOrientationIncorrectQuirk.class);
        secondarySessionFail = deviceQuirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class);
    }

    /**
     * This does nothing when the list is null or when none of the three quirks is present.
     * Otherwise each element is cast to DeferrableSurface and closed, and a single debug line is
     * logged afterwards, even for an empty list.
     */
    public final void closeSurfaces(@Nullable ArrayList surfaces) {
        if ((textureViewClosed || previewOrientationIncorrect || secondarySessionFail)
                && surfaces != null) {
            for (Object deferrableSurface : surfaces) {
                ((DeferrableSurface) deferrableSurface).close();
            }
            CaptureSessionLogger.debug("ForceCloseDeferrableSurface",
                    "deferrableSurface closed");
        }
    }
}
