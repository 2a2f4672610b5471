package support;

import androidx.camera.core.impl.Quirks;

// The camera2 device quirks that apply to this device, as CameraX loads them.
public final class DeviceQuirks {
    public static final Quirks quirks = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll();
}
